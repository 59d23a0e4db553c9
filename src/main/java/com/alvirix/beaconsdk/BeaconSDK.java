/*
 * A static entry point that holds shared configuration, the persisted repositories and the event
 * handler instances, and starts or stops the tracking, upload and background services. Handler
 * classes must be queued with addEventHandler before init, which sets up the repositories and then
 * creates one instance per matching handler interface. start reads the IMEI from the stored device
 * if none is configured, then turns on auto start unless manual tracking is persisted. Every field
 * is static, so all callers in the process share the same lists, settings and receiver references.
 */
package com.alvirix.beaconsdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.alvirix.beaconsdk.Exceptions.BeaconSDKInitializedException;
import com.alvirix.beaconsdk.broadcastreceivers.IdleBroadcastReceiver;
import com.alvirix.beaconsdk.broadcastreceivers.TrackingBroadcastReceiver;
import com.alvirix.beaconsdk.callbacks.BeaconRegisterCallback;
import com.alvirix.beaconsdk.jobs.GeofenceService;
import com.alvirix.beaconsdk.jobs.KeepAliveService;
import com.alvirix.beaconsdk.listeners.BaseListener;
import com.alvirix.beaconsdk.listeners.IdleEventHandler;
import com.alvirix.beaconsdk.listeners.NotificationEventHandler;
import com.alvirix.beaconsdk.listeners.TrackingEventHandler;
import com.alvirix.beaconsdk.listeners.TrackingListener;
import com.alvirix.beaconsdk.listeners.UploadEventHandler;
import com.alvirix.beaconsdk.models.DeviceModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.repositories.BaseRepository;
import com.alvirix.beaconsdk.repositories.LogRepository;
import com.alvirix.beaconsdk.repositories.PositionRepository;
import com.alvirix.beaconsdk.repositories.SettingRepository;
import com.alvirix.beaconsdk.repositories.TripRepository;
import com.alvirix.beaconsdk.repositories.VehicleRepository;
import com.alvirix.beaconsdk.services.TrackingService;
import com.alvirix.beaconsdk.services.UploadService;
import com.alvirix.beaconsdk.utilities.Configuration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class BeaconSDK {
    /**
     * Handler classes queued by addEventHandler. A class that implements several handler
     * interfaces gets a separate instance in each matching list.
     */
    private static ArrayList<Class<? extends BaseListener>> eventHandlersClasses = new ArrayList<>();
    private static ArrayList<TrackingEventHandler> trackingEventHandlers = new ArrayList<>();
    private static ArrayList<NotificationEventHandler> notificationEventHandlers = new ArrayList<>();
    private static ArrayList<IdleEventHandler> idleEventHandlers = new ArrayList<>();
    private static ArrayList<UploadEventHandler> uploadEventHandlers = new ArrayList<>();

    /**
     * Shared mutable configuration. start fills in its IMEI and decides auto start from it, and
     * setSecret writes the secret here.
     */
    public static Configuration config = new Configuration();

    public static SettingRepository setting = new SettingRepository();
    public static TripRepository trip = new TripRepository();
    public static PositionRepository position = new PositionRepository();
    private static VehicleRepository vehicle = new VehicleRepository();
    public static LogRepository log = new LogRepository();
    public static final String BROADCAST_INTENT_TRACKING = "com.alvirix.beaconsdk.TRACKING";
    private static TrackingBroadcastReceiver trackingReceiver;
    private static IdleBroadcastReceiver idleReceiver;
    /**
     * One minute, in milliseconds. isCurrentlyTracking compares the time since the last tracking
     * update against this.
     */
    private static final long TRACKING_STILL_ALIVE_THRESHOLD = 60000;
    /**
     * Set at the end of init. After that, addEventHandler throws, so every handler class has to be
     * added before init.
     */
    private static boolean initialized;

    /**
     * The queued classes are instantiated here. A second call would append new instances of the
     * same classes to the handler lists.
     */
    public static void init(Context ctx) {
        BaseRepository.init(ctx);
        initEventHandlers(ctx);
        initialized = true;
    }

    /**
     * Example: the config has no IMEI and a device is stored, so its IMEI is copied into the
     * config. If no device is stored, the method logs an error and returns without starting
     * anything.
     */
    public static void start(Context ctx) {
        if (config.jejakaImei == null) {
            DeviceModel device = new VehicleRepository().getCurrent();
            if (device != null) {
                config.jejakaImei = device.getImei();
            }
        }

        if (config.jejakaImei == null) {
            LogRepository.e("BeaconSDK", "BeaconSDK has not been configured with an IMEI.");
            return;
        }

        // When the user has persisted manual tracking, autoStart stays false and services stay
        // stopped until manualStart is called.
        config.autoStart = !setting.isManualTrackingEnabled();
        if (config.autoStart)
            enableAutoStart(ctx);
    }

    /**
     * Only the persisted tables are cleared. The static config, the handler lists and any
     * registered receivers remain in memory.
     */
    public static void destroy() {
        // delete all data in each table
        trip.truncate();
        position.truncate();
        setting.truncate();
        vehicle.truncate();
        log.truncate();
    }

    /**
     * Each handler type except upload is built through a constructor that takes a Context.
     * Reflection errors are only printed, so a class without that constructor is silently left out
     * of that list.
     */
    private static void initEventHandlers(Context ctx) {
        for (Class<? extends BaseListener> clz: eventHandlersClasses) {
            if (NotificationEventHandler.class.isAssignableFrom(clz)) {
                try {
                    Constructor constructor = clz.getDeclaredConstructor(Context.class);
                    notificationEventHandlers.add((NotificationEventHandler) constructor.newInstance(ctx));
                } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (TrackingEventHandler.class.isAssignableFrom(clz)) {
                try {
                    Constructor constructor = clz.getDeclaredConstructor(Context.class);
                    trackingEventHandlers.add((TrackingEventHandler) constructor.newInstance(ctx));
                } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (IdleEventHandler.class.isAssignableFrom(clz)) {
                try {
                    Constructor constructor = clz.getDeclaredConstructor(Context.class);
                    idleEventHandlers.add((IdleEventHandler) constructor.newInstance(ctx));
                } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (UploadEventHandler.class.isAssignableFrom(clz)) {
                try {
                    // Upload handlers are built through Class.newInstance, so they need an
                    // accessible no-argument constructor instead.
                    uploadEventHandlers.add((UploadEventHandler) clz.newInstance());
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /* life cycle for event handler interfaces
    1. before Beacon SDK is initialized, add event handler with BeaconSDK.addEventHandler(class)
    2. init Beacon SDK
    3. instantiate event handler object
    */

    public static void enableAutoStart(Context ctx) {
        // Tracking is persisted as enabled and manual mode as off, so a later start keeps auto
        // start on. Then the background jobs are launched.
        config.autoStart = true;
        setting.enableTracking();
        setting.disableManualTracking();
        startService(ctx);
    }

    public static void disableAutoStart(Context ctx) {
        // This mirrors enableAutoStart. Manual mode is persisted as on, so start will not
        // re-enable auto start, and the services are stopped.
        config.autoStart = false;
        setting.disableTracking();
        setting.enableManualTracking();
        stopServices(ctx);
    }

    private static void stopServices(final Context ctx) {
        stopTracking(ctx);
        // Tracking is stopped first, which also clears the tracking flag, and then the upload
        // service is stopped.
        ctx.stopService(new Intent(ctx, UploadService.class));
    }

    private static void startService(final Context ctx) {
        // Nothing is started without fine location permission, an enabled GPS provider and
        // autoStart set. When autoStart is false, the startService call in manualStart therefore
        // has no effect.
        if (!canUseGPS(ctx) || !config.autoStart)
            return;
        KeepAliveService.runNow(ctx);
        GeofenceService.runNow(ctx);
        // The receiver is created only once and kept statically, so repeated calls do not register
        // it twice for the IDLE action that updateNotification sends.
        if (idleReceiver == null) {
            idleReceiver = new IdleBroadcastReceiver(ctx.getApplicationContext());
            LocalBroadcastManager.getInstance(ctx).registerReceiver(idleReceiver, new IntentFilter("com.alvirix.beaconsdk.IDLE"));
        }
    }

    public static void startSync(final Context ctx) {
        // The upload service starts only if at least one trip is pending. On Android O and later
        // it is started as a foreground service, which must call startForeground shortly after
        // starting.
        if (new TripRepository().getAllPending().size() > 0) {
            Intent i = new Intent(ctx, UploadService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(i);
            } else {
                ctx.startService(i);
            }
        }
    }

    private static boolean canUseGPS(final Context ctx) {
        // check for location permission and an enabled GPS provider
        LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as GPS being unavailable.
        return ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isCurrentlyTracking() {
        // Example: with the tracking flag set, an update 45,000 ms ago gives true and one 61,000
        // ms ago gives false. A stalled service therefore reads as not tracking.
        long lastUpdated = System.currentTimeMillis() - setting.getTrackingLastUpdated();
        return setting.isTracking() && lastUpdated <= TRACKING_STILL_ALIVE_THRESHOLD;
    }

    public static void startTracking(final Context ctx) {
        // The tracking flag is persisted and the geofence center cleared before the service is
        // launched.
        setting.toggleTracking(true);
        setting.updateGeofenceCenter(null);
        Intent i = new Intent(ctx, TrackingService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ctx.startForegroundService(i);
        } else {
            ctx.startService(i);
        }
    }

    public static void stopTracking(final Context ctx) {
        setting.toggleTracking(false);
        ctx.stopService(new Intent(ctx, TrackingService.class));
    }

    public static void manualStart(Context ctx) {
        // Persists tracking as enabled without changing the manual-mode setting, unlike
        // enableAutoStart.
        setting.enableTracking();
        startService(ctx);
        startTracking(ctx);
    }

    public static void manualStop(Context ctx) {
        // Only tracking is stopped here. The upload service keeps running, whereas
        // disableAutoStart also stops it.
        setting.disableTracking();
        stopTracking(ctx);
    }

    public static TripModel getRunningStats() {
        return new TripRepository().getRunningStats();
    }

    /**
     * Only TrackingListener instances are handled. Each call replaces the stored receiver, so
     * removeListener can unregister only the most recent one.
     */
    public static void registerListener(Context ctx, BaseListener listener) {
        if (listener instanceof TrackingListener) {
            trackingReceiver = new TrackingBroadcastReceiver((TrackingListener)listener);
            LocalBroadcastManager.getInstance(ctx).registerReceiver(trackingReceiver, new IntentFilter(BROADCAST_INTENT_TRACKING));
        }
    }

    public static void removeListener(Context ctx, BaseListener listener) {
        if (listener instanceof TrackingListener) {
            // Unregisters the stored receiver, whichever listener it was built for; the listener
            // argument is used only for the type check.
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(trackingReceiver);
        }
    }

    public static void register(BeaconRegisterCallback callback) {
        new VehicleRepository().register(callback);
    }

    public static DeviceModel getDeviceInfo() {
        return new VehicleRepository().getCurrent();
    }

    // class must implement BaseListener
    public static void addEventHandler(Class<? extends BaseListener> clz) throws BeaconSDKInitializedException {
        // Handlers are instantiated once, in init, so a class added later would never be built.
        // The call is rejected instead.
        if (initialized)
            throw new BeaconSDKInitializedException();
        eventHandlersClasses.add(clz);
    }

    /**
     * Returns the SDK's own list object, so changes made by a caller alter the shared static
     * state.
     */
    public static ArrayList<NotificationEventHandler> getNotificationEventHandlers() {
        return notificationEventHandlers;
    }

    public static ArrayList<TrackingEventHandler> getTrackingEventHandlers() {
        return trackingEventHandlers;
    }

    public static ArrayList<IdleEventHandler> getIdleEventHandlers() {
        return idleEventHandlers;
    }

    public static ArrayList<UploadEventHandler> getUploadEventHandlers() {
        return uploadEventHandlers;
    }

    public static void setSecret(String secret) {
        config.jejakaSecret = secret;
    }

    public static void updateNotification(Context ctx) {
        // This only reaches IdleBroadcastReceiver after startService has registered it with the
        // same local broadcast manager.
        Intent  i = new Intent("com.alvirix.beaconsdk.IDLE");
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
    }
}
