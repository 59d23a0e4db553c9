package com.alvirix.beaconsdk.broadcastreceivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.listeners.NotificationEventHandler;

/**
 * The idle notification, shown while the SDK waits for a drive: built once from the configuration
 * and the NotificationEventHandlers' onIdleBuildNotification, and posted again on each local
 * "com.alvirix.beaconsdk.IDLE" broadcast (BeaconSDK.updateNotification), so that views a handler
 * changed meanwhile show.
 */
public class IdleBroadcastReceiver extends BroadcastReceiver {
    private final NotificationCompat.Builder builder;

    public IdleBroadcastReceiver(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("idle", "Idle", NotificationManager.IMPORTANCE_MIN);
            ctx.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(ctx, "idle")
                .setSmallIcon(BeaconSDK.config.getIdleNotificationIcon())
                .setTicker(BeaconSDK.config.idleNotificationTicker)
                .setContentTitle(BeaconSDK.config.getIdleNotificationTitle())
                .setContentText(BeaconSDK.config.idleNotificationDescription);
        for (NotificationEventHandler handler : BeaconSDK.getNotificationEventHandlers()) {
            handler.onIdleBuildNotification(builder);
        }
        onReceive(ctx, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerCompat.from(context).notify(BeaconSDK.config.idleNotificationId, builder.build());
    }
}
