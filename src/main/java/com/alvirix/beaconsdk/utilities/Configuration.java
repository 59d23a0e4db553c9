/*
 * Holds the SDK settings as public mutable fields with defaults. These cover notification texts,
 * icons and ids for the idle, tracking and upload notifications, server connection values, and
 * tracking thresholds in the nested Tracking object. The title getters fall back to appName when a
 * title is null. The icon getters fall back to the shared notificationIcon when an icon is 0.
 */
package com.alvirix.beaconsdk.utilities;

public class Configuration
{
    public boolean autoStart = true;
    public String appName = "Roadlog";
    public String idleNotificationTitle = null;
    public String idleNotificationDescription = "Currently idle.";
    public String idleNotificationTicker = "Entered Idle state.";
    public int idleNotificationIcon = 0;
    public String trackingNotificationTitle = null;
    public String trackingNotificationDescription = "Recording your journey. Have a safe drive!";
    public String trackingNotificationTicker = "Started recording your journey.";
    public int trackingNotificationIcon = 0;
    public String uploadNotificationTitle = null;
    public String uploadNotificationDescription = "Hold on, processing your trip.";
    public String uploadNotificationTicker = "Uploading trip.";
    public int uploadNotificationIcon = 0;
    public int idleNotificationId = 200;
    public int trackingNotificationId = 100;
    public int uploadNotificationId = 300;
    /**
     * Has no default, so it stays null until assigned, and UploadService aborts every run while it
     * is null.
     */
    public String jejakaImei;
    public String jejakaSecret = "";
    public String jejakaUrl = "ping.tracker-host.example";
    public int jejakaPort = 60001;
    public int notificationIcon;
    public int idleServiceRestartInterval = 1800000; // 30 minutes
    public int autoStartTrackMinimumDistance = 1500;
    public int autoStartTrackCheckInterval = 30;

    public final Tracking TRACKING;

    /**
     * Only null counts as unset; an empty title is returned as it is.
     */
    public String getIdleNotificationTitle()
    {
        if (idleNotificationTitle == null) {
            return this.appName;
        }

        return idleNotificationTitle;
    }

    public String getTrackingNotificationTitle()
    {
        if (trackingNotificationTitle == null) {
            return this.appName;
        }

        return trackingNotificationTitle;
    }

    public String getUploadNotificationTitle()
    {
        if (uploadNotificationTitle == null) {
            return this.appName;
        }

        return uploadNotificationTitle;
    }

    /**
     * 0 counts as unset. The fallback notificationIcon is itself 0 unless it has been assigned.
     */
    public int getIdleNotificationIcon()
    {
        if (idleNotificationIcon == 0) {
            return notificationIcon;
        }

        return idleNotificationIcon;
    }

    public int getTrackingNotificationIcon()
    {
        if (trackingNotificationIcon == 0) {
            return notificationIcon;
        }

        return trackingNotificationIcon;
    }

    public int getUploadNotificationIcon()
    {
        if (uploadNotificationIcon == 0) {
            return notificationIcon;
        }

        return uploadNotificationIcon;
    }

    /**
     * An inner, non-static class, so each instance belongs to a Configuration; the constructor
     * creates the single TRACKING instance.
     */
    public class Tracking
    {
        public int UPDATE_INTERVAL = 10 * 1000; // 10 seconds
        public int MAXIMUM_BEARING_CHANGE = 10 * 1000;
        public int MINIMUM_SPEED = 5;
        public int MINIMUM_ACCURACY = 20;
        public int MINIMUM_MEDIUM_ACCURACY = 20;
        public int MINIMUM_SAVED_ACCURACY = 100;
        /**
         * UploadService.isValid adds this value as milliseconds to a trip's start time.
         */
        public int STOP_TIMEOUT = 5 * 60 * 1000; // 5 minutes
        public double MINIMUM_GFORCE = 0.4;
        /**
         * Computed once, when Tracking is constructed, from MINIMUM_GFORCE's initial value: 0.4 ×
         * 100 = 40. Assigning MINIMUM_GFORCE later does not change it. It depends on
         * MINIMUM_GFORCE being declared, and so initialized, above it.
         */
        public final int MINIMUM_GFORCE_100 = (int) (MINIMUM_GFORCE * 100);
        public double MINIMUM_GPS_HARSH_SPEED = 40;
        public double MINIMUM_HARSH_CORNER_SPEED = 20;
        public Double MAXIMUM_GFORCE = 0.6;
        public int MIN_TRAVEL_DISTANCE = 3000; // 3 KM is minimum distance for travel stop
        public int MAX_TRAVEL_DISTANCE = 10000; // 10 KM for travel stop
        public int MIN_TRAVEL_DURATION = 5 * 60; // 5 mins is minimum duration for travel stop
        public int MIN_TRAVEL_SPEED = 30;
        public int MAX_TRAVEL_SPEED = 120;
    }

    public Configuration()
    {
        TRACKING = new Tracking();
    }
}
