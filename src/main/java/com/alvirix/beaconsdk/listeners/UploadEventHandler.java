package com.alvirix.beaconsdk.listeners;

/**
 * IBeaconSDK Callback
 */
public interface UploadEventHandler extends UploadListener {}
