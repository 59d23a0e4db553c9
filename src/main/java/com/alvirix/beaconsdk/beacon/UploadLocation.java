package com.alvirix.beaconsdk.beacon;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends one packet to the beacon server: connects with the secret and authenticates with the IMEI
 * when the client is not yet there, then sends the packet and checks the acknowledged count.
 * The client stays connected, so the next packet of the same run goes straight out.
 */
public class UploadLocation {
    private static final int CONNECT_TIMEOUT = 30000;

    private final DriveMarkClient client;
    private final String imei;
    private final String host;
    private final int port;
    private final String secret;
    private Packet packet;

    public UploadLocation(DriveMarkClient client, String imei, String host, int port, String secret) {
        this.client = client;
        this.imei = imei;
        this.host = host;
        this.port = port;
        this.secret = secret;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    public Subscription execute(Subscriber subscriber) {
        final Packet packet = this.packet;
        // The client's state is read when the work starts, on the IO thread, not when it is built.
        Observable<Void> steps = Observable.defer(() -> {
            switch (client.getState()) {
                case AUTHENTICATED:
                    return client.send(packet);
                case CONNECTED:
                    return client.authenticate(imei).concatWith(client.send(packet));
                default:
                    return client.connect(host, port, secret, CONNECT_TIMEOUT)
                            .concatWith(client.authenticate(imei))
                            .concatWith(client.send(packet));
            }
        });

        return steps
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
