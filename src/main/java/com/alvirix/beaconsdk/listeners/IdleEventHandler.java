/*
 * Abstract base for idle callbacks that keeps the Context given at construction; subclasses
 * implement the three IdleListener methods.
 */
package com.alvirix.beaconsdk.listeners;

import android.content.Context;

/**
 * IBeaconSDK Callback
 */
public abstract class IdleEventHandler implements IdleListener {
    private final Context context;
    /**
     * IBeaconSDK Callback
     */
    public IdleEventHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
