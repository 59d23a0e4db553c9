package com.alvirix.beaconsdk.beacon;

import java.io.IOException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers a new device on the beacon server: connects with the secret, asks for a device and
 * hands on the vehicle id, IMEI and password that the server assigns, then closes the connection.
 */
public class RegisterDevice {
    private static final int CONNECT_TIMEOUT = 30000;

    private final DriveMarkClient client;
    private final String host;
    private final int port;
    private final String secret;

    public RegisterDevice(DriveMarkClient client, String host, int port, String secret) {
        this.client = client;
        this.host = host;
        this.port = port;
        this.secret = secret;
    }

    public Subscription execute(Subscriber<? super DriveMarkClient.RegisterResult> subscriber) {
        return client.connect(host, port, secret, CONNECT_TIMEOUT)
                .flatMap(connected -> client.register())
                .doOnTerminate(() -> {
                    try {
                        client.close();
                    } catch (IOException | ConnectionClosedException ignored) {
                        // never connected, or already closed
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
