/*
 * Stand-in for pl.tajchert.nammu.Nammu (runtime-permission helper, not served by any registry), with
 * the two members the app calls. No request goes through it here, so a result it is handed has no
 * waiting callback: it reports which permissions were granted, in the log.
 */
package pl.tajchert.nammu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Nammu {
    /** The real one keeps the context for its permission checks, which nothing here calls. */
    public static void init(Context context) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.i("Nammu", "request " + requestCode + ": " + permissions[i] + " "
                    + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
        }
    }
}
