/*
 * Abstract callback that keeps the Context given at construction and lets subclasses adjust the
 * notification builder for the tracking, idle and upload states. Each hook receives a
 * NotificationCompat.Builder and returns a builder.
 */
package com.alvirix.beaconsdk.listeners;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * IBeaconSDK Callback
 */
public abstract class NotificationEventHandler implements BaseEventHandler {
    private final Context context;
    /**
     * IBeaconSDK Callback
     * untuk menyesuaikan notifikasi
     */
    public NotificationEventHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
    /**
     * Customize Build Notification
     */
    public abstract NotificationCompat.Builder onTrackingBuildNotification(NotificationCompat.Builder builder);
    public abstract NotificationCompat.Builder onIdleBuildNotification(NotificationCompat.Builder builder);
    public abstract NotificationCompat.Builder onUploadBuildNotification(NotificationCompat.Builder builder);
}
