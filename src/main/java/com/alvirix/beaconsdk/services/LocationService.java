/*
 * Base for a location tracking service. On creation it shows a subclass notification and opens the
 * repositories, then stops itself unless tracking is enabled in settings and fine location
 * permission is granted. It then requests fused location updates, passes each Location to the
 * subclass's onLocationChanged, and watches GNSS (API 24+) or legacy GPS status to keep
 * gpsSearching, gpsLocked and gpsSatelliteCount for subclasses. Activity broadcasts from
 * ActivityChangedService are relayed to onActivityUpdate, and a KeepAliveService job is scheduled.
 * onDestroy removes these registrations and closes the repositories.
 */
package com.alvirix.beaconsdk.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.alvirix.beaconsdk.jobs.KeepAliveService;
import com.alvirix.beaconsdk.repositories.BaseRepository;
import com.alvirix.beaconsdk.repositories.LogRepository;
import com.alvirix.beaconsdk.repositories.SettingRepository;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * Subclasses supply the notification, location handling and activity handling, and may override
 * the interval, fastest interval and priority getters to tune the request.
 */
abstract class LocationService extends Service {
    /**
     * Provides the entry point to Google Play services.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Location manager for high accuracy GNSS GPS Locations.
     */
    private LocationManager locationManager;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest locationRequest;

    /**
     * Location Request callbacks.
     */
    private LocationCallback locationCallback;

    /**
     * Handler for scheduler.
     */
    private Handler handler = new Handler();

    /**
     * Satellites count.
     */
    protected int gpsSatelliteCount = 0;

    /**
     * Tag for log messages.
     *
     * @return Default to class name.
     */
    protected String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * GPS searching flag.
     */
    protected boolean gpsSearching = false;

    /**
     * Location interval, default to 30 seconds.
     *
     * @return
     */
    protected long getInterval() {
        // Converts INTERVAL from seconds to milliseconds: 1000 * 30 = 30000 ms, computed as long
        // because INTERVAL is long.
        return 1000 * INTERVAL;
    }


    /**
     * Describing this fastest coordination interval for the application.
     *
     * @return Half of the interval.
     */
    protected long getFastestInterval() {
        // With the default 30000 ms, fused updates may come as often as every 15000 ms; overriding
        // getInterval changes this value too.
        return getInterval() / 2;
    }

    /**
     * Used to specify the priority for the location request.
     *
     * @return PRIORITY_BALANCED_POWER_ACCURACY
     */
    protected int getRequestPriority() {
        return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    }

    /**
     * Location interval.
     */
    protected final static long INTERVAL = 30;

    /**
     * Call when location changed.
     *
     * @param location New device location.
     */
    public abstract void onLocationChanged(Location location);

    /**
     * GPS locked flag.
     */
    protected int gpsLocked = 0;

    /**
     * Sticky notification parsed by child service.
     */
    protected abstract void addStickyNotification();

    /**
     * Assigned in onCreate after BaseRepository.init, so it is null until onCreate runs.
     */
    protected SettingRepository settingRepository;

    public LocationService() {
        // Installs a process-wide handler for uncaught exceptions on any thread; each constructed
        // instance sets it again. It logs the full stack trace under this instance's tag and ends
        // the process with status 1.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            // The trace is written into a string so LogRepository receives it as one message.
            e.printStackTrace(printWriter);

            LogRepository.e(getTag(), result.toString());
            System.exit(1); // kill off the crashed app
        });

    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Add notification.
        addStickyNotification();

        // init runs before the SettingRepository is built and read; BaseRepository.close in
        // onDestroy is its counterpart.
        BaseRepository.init(this);
        this.settingRepository = new SettingRepository();
        // Both early stops return before any request or status listener is set up, so disconnect
        // later finds fusedLocationClient and locationManager null and skips their removal.
        if (!this.settingRepository.isTrackingEnabled()) {
            LogRepository.w(getTag(),"Tracking is disabled, stopping service.");
            stop();
            return;
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            LogRepository.w(getTag(),"Permission for Location Service has not been granted." );
            stop();
            return;
        }

        // Order matters: startLocationUpdates passes locationRequest and locationCallback, which
        // createLocationRequest builds.
        createLocationRequest();
        startLocationUpdates();

        initActivityRecognition();
        // The periodic keep-alive job is scheduled on every start that gets past the checks.
        KeepAliveService.schedulePeriodic(this);

    }

    protected void useMockData() {

    }

    /**
     * Start and handle activity recognition.
     */
    private void initActivityRecognition() {
        this.listenToActivityUpdate();
    }

    private BroadcastReceiver activityReceiver;
    /**
     * The receiver is kept in a field so disconnect can unregister the same instance.
     */
    private void listenToActivityUpdate() {
        this.activityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing confidence extra reads as 0, and a missing type extra gives null.
                LocationService.this.onActivityUpdate(intent.getStringExtra("type"),intent.getIntExtra("confidence", 0));
            }
        };
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(this.activityReceiver, new IntentFilter("com.alvirix.beaconsdk.ACTIVITY"));
    }

    /*
    Create GNSS Callback when on android N and higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private GnssStatus.Callback gnssStatusCallback;

    /*
    Create GPS Status Listener before Android N.
     */
    private GpsStatus.Listener gpsStatusListener;

    /**
     * Set Location Request and fused updates.
     */
    protected void createLocationRequest() {
        LogRepository.i(this.getTag(),"[GPS] Create request." );

        locationRequest = new LocationRequest();
        // Set Interval Time
        locationRequest.setInterval(getInterval());
        // Set fastest interval time
        locationRequest.setFastestInterval(getFastestInterval());
        // Set request priority
        locationRequest.setPriority(getRequestPriority());

        // A result can hold several locations; each one is passed to onLocationChanged in list
        // order.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    onLocationChanged(location);
                }
            }
        };
    }

    /**
     * Start location updates.
     */
    protected void startLocationUpdates() {
        LogRepository.i(this.getTag(), "[GPS] Start updating.");
        fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // A null Looper makes the fused client deliver callbacks on the calling thread's
            // looper; this is called from onCreate, which runs on the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);

            // GnssStatus.Callback exists from API 24 (N); older devices use GpsStatus.Listener,
            // and disconnect removes the matching one with the same SDK test.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //noinspection MissingPermission
                gnssStatusCallback = this.createGnssStatusCallback();
                locationManager.registerGnssStatusCallback(gnssStatusCallback);
            } else {
                //noinspection MissingPermission
                gpsStatusListener = this.createGpsStatusListener();
                locationManager.addGpsStatusListener(gpsStatusListener);
            }
        } catch (SecurityException unlikely) {
            // The exception is logged and not rethrown, so onCreate goes on to activity
            // recognition and the keep-alive job.
            LogRepository.e(getTag(), unlikely.getMessage());
        }
    }

    /**
     * Create API 24 and later GPS Search status callback.
     *
     * @return GPS Status callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private GnssStatus.Callback createGnssStatusCallback() {
        return new GnssStatus.Callback() {
            @Override
            public void onFirstFix(int ttffMillis) {
                super.onFirstFix(ttffMillis);
                // gpsLocked is an int flag: 1 after the first fix, reset to 0 in onStarted when
                // searching begins again.
                gpsLocked = 1;
                // ttffMillis is divided as float, so 2500 ms logs as "2.50s".
                LogRepository.d(
                        getTag(),
                        String.format(Locale.US, "[GPS] Locked in %.2fs.", ttffMillis / 1000f)
                );
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                super.onSatelliteStatusChanged(status);
                // Takes the number of satellites listed in this status, whether or not they are
                // used in a fix.
                gpsSatelliteCount = status.getSatelliteCount();
            }

            @Override
            public void onStarted() {
                LogRepository.d(getTag(), "[GPS] Searching started.");
                super.onStarted();
                gpsLocked = 0;
                gpsSearching = true;
            }

            @Override
            public void onStopped() {
                LogRepository.d(getTag(), "[GPS] Searching stopped.");
                super.onStopped();
                gpsSearching = false;
            }

        };
    }

    /**
     * Listen to GPS search status.
     */
    private GpsStatus.Listener createGpsStatusListener() {
        return event -> {
            // Permission is checked again inside the listener; without it the event is ignored and
            // the flags stay as they were.
            if (
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // The status is read for every event because the fix time and satellite figure
                // come from it.
                GpsStatus status = locationManager.getGpsStatus(null);

                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        gpsSearching = true;
                        LogRepository.d(getTag(), "[GPS] Searching started.");
                        break;

                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        gpsLocked = 1;
                        LogRepository.d(
                                getTag(),
                                String.format(Locale.US, "[GPS] Locked in %.2fs.",
                                        status.getTimeToFirstFix() / 1000f
                                )
                        );
                        break;

                    case GpsStatus.GPS_EVENT_STOPPED:
                        LogRepository.d(getTag(), "[GPS] Searching stopped.");
                        gpsSearching = false;
                        break;

                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        // On this path the figure is GpsStatus.getMaxSatellites, whereas the API
                        // 24+ callback uses GnssStatus.getSatelliteCount.
                        gpsSatelliteCount = status.getMaxSatellites();
                        break;

                }
            }
        };
    }

    /**
     * The fused and status removals are skipped when startLocationUpdates never ran, as after an
     * early stop in onCreate.
     */
    protected void disconnect(){
        // Disconnect location updates
        if (fusedLocationClient != null) {
            LogRepository.i(this.getTag(), "[GPS] Removed Location Request callbacks.");
            fusedLocationClient.removeLocationUpdates(this.locationCallback);
        }

        if (locationManager != null) {
            LogRepository.i(this.getTag(), "[GPS] Removed GNSS Status callbacks.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the same SDK test as startLocationUpdates to pick which status registration
                // to remove.
                locationManager.unregisterGnssStatusCallback(this.gnssStatusCallback);
            } else {
                locationManager.removeGpsStatusListener(this.gpsStatusListener);
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(activityReceiver);
    }

    /**
     * Receives the type and confidence of each com.alvirix.beaconsdk.ACTIVITY broadcast, for
     * example ("driving", 80) or ("still", 60).
     */
    protected abstract void onActivityUpdate(String type, int confidence);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method ignores.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on handler.
        handler.removeCallbacksAndMessages(null);
        this.disconnect();
        // Closing comes after disconnect.
        BaseRepository.close();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogRepository.d(this.getTag(),"onLowMemory called.");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogRepository.d(this.getTag(),"onTaskRemoved called.");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogRepository.d(this.getTag(),String.format(Locale.US, "onTrimMemory called. Level [%d]", level));
        // Levels at or above TRIM_MEMORY_RUNNING_CRITICAL, such as TRIM_MEMORY_COMPLETE, schedule
        // a soon keep-alive run; lower levels are only logged.
        if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            KeepAliveService.scheduleSoon(this);
        }
    }


    /**
     * stopForeground(true) also removes the notification before stopSelf; callers in onCreate
     * return right after this.
     */
    protected void stop() {
        stopForeground(true);
        this.stopSelf();
    }
}
