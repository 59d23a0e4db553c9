package com.alvirix.beaconsdk.listeners;

/**
 * IBeaconSDK Callback
 */
public interface BaseEventHandler extends BaseListener {}
