/*
 * Runs the beacon client's connect, authenticate and send against the server in BeaconSDK.config
 * and checks the error type and client state each failure leaves. authenticated() registers a
 * device on one connection and closes it, then authenticates a second connection with the imei
 * that registration returned.
 */
package com.alvirix.beaconsdk.beacon;

import static org.junit.Assert.assertEquals;

import com.alvirix.beaconsdk.BeaconSDK;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alvirix.telematics.R;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The beacon client's error paths against the beacon stand-in, with the host, port and secret
 * that the app's start put into BeaconSDK.config.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveMarkClientTest {
    private static final int TIMEOUT = 5000;

    /**
     * If no terminal event comes within 10 s this still returns, so the caller's assertions judge
     * whatever arrived by then.
     */
    private static <T> TestSubscriber<T> run(Observable<T> o) {
        TestSubscriber<T> s = new TestSubscriber<>();
        o.subscribe(s);
        s.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return s;
    }

    private static DriveMarkClient connected() {
        DriveMarkClient client = new DriveMarkClient();
        run(client.connect(BeaconSDK.config.jejakaUrl, BeaconSDK.config.jejakaPort, BeaconSDK.config.jejakaSecret, TIMEOUT))
                .assertNoErrors();
        return client;
    }

    private static DriveMarkClient authenticated() throws Exception {
        DriveMarkClient registering = connected();
        // Throws IndexOutOfBoundsException when register emitted no result, failing the test here.
        DriveMarkClient.RegisterResult device = run(registering.register()).getOnNextEvents().get(0);
        registering.close();
        DriveMarkClient client = connected();
        run(client.authenticate(device.imei)).assertNoErrors();
        assertEquals(DriveMarkClient.State.AUTHENTICATED, client.getState());
        return client;
    }

    private static Packet packet(int records) {
        Packet packet = new Packet();
        for (int i = 0; i < records; i++) {
            Record r = new Record();
            // Records are one second apart, starting from a fixed instant.
            r.timestamp = new Date(1709600000000L + i * 1000L);
            r.latitude = 3.1466;
            r.longitude = 101.7108;
            r.speed = 40;
            r.distance = 11;
            r.event = Record.Event.TRACK;
            packet.records.add(r);
        }
        return packet;
    }

    @Test
    public void theOtherEndpointsSecretIsRefused() {
        String carbon = RuntimeEnvironment.getApplication().getString(R.string.carbon_beacon_secret);
        DriveMarkClient client = new DriveMarkClient();

        run(client.connect(BeaconSDK.config.jejakaUrl, BeaconSDK.config.jejakaPort, carbon, TIMEOUT))
                .assertError(InvalidSecretException.class);
        assertEquals(DriveMarkClient.State.CLOSED, client.getState());
    }

    @Test
    public void onlyARegisteredImeiAuthenticates() throws Exception {
        DriveMarkClient client = connected();

        run(client.authenticate("356938035643809")).assertError(AuthenticationFailedException.class);
        // A refused imei keeps the connection open, unlike a refused secret, which closes it.
        assertEquals(DriveMarkClient.State.CONNECTED, client.getState());

        authenticated();
    }

    @Test
    public void aDifferentAcknowledgedCountFailsTheSend() throws Exception {
        DriveMarkClient client = authenticated();
        // Three records fit the one-byte count, so the acknowledged count matches and the send
        // completes.
        run(client.send(packet(3))).assertCompleted();

        // the packet's one-byte record count wraps at 256, so the server can't take the packet
        run(client.send(packet(256))).assertError(MismatchedRecordsCountException.class);
    }
}
