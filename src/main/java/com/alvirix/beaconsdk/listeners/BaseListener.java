package com.alvirix.beaconsdk.listeners;

/**
 * IBeaconSDK Callbacks
 */
public interface BaseListener {}
