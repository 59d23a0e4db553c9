/* Stand-in for CleverTap 3.x's CleverTapPermissionsNotSatisfied (not served); the stand-in never throws it. */
package com.clevertap.android.sdk.exceptions;

public class CleverTapPermissionsNotSatisfied extends Exception {
}
