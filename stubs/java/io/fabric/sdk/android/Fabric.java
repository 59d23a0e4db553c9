/*
 * Stand-in for io.fabric.sdk.android.Fabric (not served by Maven Central): records which kits the
 * app starts, in the log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static Fabric with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "kit started: " + kit.getClass().getName());
        }
        return new Fabric();
    }
}
