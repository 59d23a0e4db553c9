/*
 * Extends the beacon SDK's idle event handler and passes the context to its parent. The
 * position-check, idle-start and idle-end callbacks are overridden with empty bodies, so none of
 * them acts here.
 */
package alvirix.telematics.Drivemark.listeners;

import android.content.Context;
import android.location.Location;

public class IdleEventHandler extends com.alvirix.beaconsdk.listeners.IdleEventHandler {

    public IdleEventHandler(Context context) {
        super(context);
    }

    @Override
    public void onCheckPosition(Location referenceLocation, Location checkedLocation) {

    }

    @Override
    public void onStartIdle(Location currentLocation) {

    }

    @Override
    public void onEndIdle() {

    }

}
