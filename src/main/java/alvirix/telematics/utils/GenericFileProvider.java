/*
 * Subclasses FileProvider unchanged and inherits all of its content URI behaviour.
 */
package alvirix.telematics.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
