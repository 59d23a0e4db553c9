/*
 * A blocking binary TCP client for sending location records, with each network step wrapped in an
 * RxJava Observable that does nothing until it is subscribed. connect opens the socket, writes the
 * secret, and on a reply byte of 1 stores the streams and moves to CONNECTED. authenticate sends a
 * length-prefixed id and on a reply of 1 moves to AUTHENTICATED, which send requires. send frames
 * the records with a CRC and checks the record count the server acknowledges. The socket, the
 * streams and the state are instance fields shared by every call, with no synchronization, so the
 * expected order is connect, then authenticate, then send, then close.
 */
package com.alvirix.beaconsdk.beacon;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class DriveMarkClient {
    /**
     * register and authenticate need any state other than CLOSED, while send needs AUTHENTICATED.
     */
    public enum State { CONNECTED, AUTHENTICATED, CLOSED }

    private Socket client;
    private InputStream reader;
    private DataOutputStream writer;
    private State state = State.CLOSED;
    /**
     * This stays empty until an authenticate call completes successfully.
     */
    private String id = "";

    /**
     * One-byte IO element ids written into records. TRACK, HARSH_TYPE and LOCATE are also reused
     * as the record's event byte.
     */
    private enum IO {
        TRACK((byte) 0x00),
        DISTANCE((byte) 0xC7),
        HARSH_TYPE((byte) 0xFD),
        HARSH_VALUE((byte) 0xFE),
        LOCATE((byte) 0x50),
        ACCURACY((byte) 0x64);

        private byte value;

        IO(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    public DriveMarkClient() {
    }

    /**
     * timeout is the Socket.connect timeout in milliseconds. The secret is written raw in the
     * default charset, with no length prefix. Each subscription opens a new socket.
     */
    public Observable<Void> connect(final String host, final int port, final String secret, final int timeout) {
        return Observable.create(new Observable.OnSubscribe<ConnectResult>() {
            @Override
            public void call(Subscriber<? super ConnectResult> subscriber) {
                try {
                    // create new socket and connect to server
                    Socket client = new Socket();
                    client.connect(new InetSocketAddress(host, port), timeout);

                    // get reader and writer
                    ConnectResult result = new ConnectResult();
                    result.socket = client;
                    result.in = client.getInputStream();
                    result.out = client.getOutputStream();
                    // This local writer only sends the secret; the field writer is set later in
                    // doOnNext.
                    DataOutputStream writer = new DataOutputStream(client.getOutputStream());

                    // write secret
                    writer.write(secret.getBytes());

                    // should return 1
                    int resp = result.in.read();
                    if (resp == 1) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    } else {
                        throw new InvalidSecretException();
                    }

                } catch (Exception e) {
                    // doOnNext runs only after onNext, so on any failure the fields and state keep
                    // their previous values.
                    subscriber.onError(e);
                }
            }
        })
                .doOnNext(new Action1<ConnectResult>() {
                    @Override
                    public void call(ConnectResult connectResult) {
                        // The connection is committed to the fields only here, after the secret
                        // has been accepted.
                        client = connectResult.socket;
                        reader = connectResult.in;
                        writer = new DataOutputStream(connectResult.out);
                        state = State.CONNECTED;
                    }
                })
                .map(new Func1<ConnectResult, Void>() {
                    @Override
                    public Void call(ConnectResult connectResult) {
                        // This maps to Void, so subscribers see only completion or an error.
                        return null;
                    }
                });
    }

    public State getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    /**
     * Sends four 0xFF bytes, then reads a big-endian int vehicle id, where 0 means failure. Two
     * strings follow, each with a 4-byte big-endian length prefix. Neither state nor id changes.
     */
    public Observable<RegisterResult> register() {
        return Observable.create(new Observable.OnSubscribe<RegisterResult>() {
            @Override
            public void call(Subscriber<? super RegisterResult> subscriber) {
                try {
                    // check if client is already connected
                    if (state == State.CLOSED)
                        throw new ConnectionClosedException();

                    // write buffer
                    writer.write(encodeRegister());

                    // This 4-byte buffer is reused for the vehicle id and for both length
                    // prefixes.
                    byte[] buffer = new byte[4];
                    RegisterResult res = new RegisterResult();

                    // read vehicle ID
                    new DataInputStream(reader).readFully(buffer);
                    // ByteBuffer defaults to big-endian. For example, the bytes 00 00 01 2C give
                    // 300.
                    res.vehicleId = ByteBuffer.wrap(buffer).getInt();
                    if (res.vehicleId == 0)
                        throw new RegistrationFailedException();

                    // read IMEI
                    new DataInputStream(reader).readFully(buffer);
                    int length = ByteBuffer.wrap(buffer).getInt();
                    // This can return fewer bytes than length if the stream ends early.
                    byte[] imeiBuffer = readLengthPrefixed(length);
                    // Decoded with the platform default charset, as is the password.
                    res.imei = new String(imeiBuffer);

                    // read password
                    new DataInputStream(reader).readFully(buffer);
                    length = ByteBuffer.wrap(buffer).getInt();
                    byte[] passwordBuffer = readLengthPrefixed(length);
                    res.password = new String(passwordBuffer);

                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<Void> authenticate(final String id) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // check if client is already connected
                    if (state == State.CLOSED)
                        throw new ConnectionClosedException();

                    // write buffer
                    writer.write(encodeHandshake(id));

                    // read response
                    int res = reader.read();
                    // An end-of-stream result of -1 also fails here.
                    if (res != 1)
                        throw new AuthenticationFailedException();

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // The id and the state change only on successful completion. After an
                        // error the client stays CONNECTED.
                        DriveMarkClient.this.id = id;
                        DriveMarkClient.this.state = State.AUTHENTICATED;
                    }
                });
    }

    public Observable<Void> send(final Packet packet) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // check if client is already connected
                    if (state == State.CLOSED)
                        throw new ConnectionClosedException();

                    // check if client is already authenticated
                    if (state != State.AUTHENTICATED)
                        throw new NotAuthenticatedException();

                    writer.write(encodePacket(packet));

                    // get number of records received
                    byte[] buffer = new byte[4];
                    new DataInputStream(reader).readFully(buffer);
                    // The server replies with a 4-byte count, which must equal the number of
                    // records sent; toArray().length is the list size.
                    if (ByteBuffer.wrap(buffer).getInt() != packet.records.toArray().length)
                        throw new MismatchedRecordsCountException();

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Closing an already closed client throws. The state becomes CLOSED only after all three
     * closes succeed.
     */
    public void close() throws IOException, ConnectionClosedException {
        if (state == State.CLOSED)
            throw new ConnectionClosedException();
        writer.close();
        reader.close();
        client.close();
        state = State.CLOSED;
    }

    /**
     * A negative length fails registration. Reads go in chunks of at most 1024 bytes, so a length
     * of 2500 takes at least three reads. A length of 0 returns an empty array, and end of stream
     * returns whatever has been read so far.
     */
    private byte[] readLengthPrefixed(int length) throws IOException, RegistrationFailedException {
        if (length < 0)
            throw new RegistrationFailedException();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[Math.min(length, 1024)];
        int remaining = length;
        while (remaining > 0) {
            int n = reader.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0)
                break;
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    private byte[] encodeHandshake(String id) {
        // The layout is a 2-byte big-endian length followed by the id bytes. For example, "abc"
        // gives 00 03 61 62 63.
        ByteBuffer b = ByteBuffer.allocate(2 + id.length());
        b.order(ByteOrder.BIG_ENDIAN);
        b.putShort((short)id.length());
        b.put(id.getBytes());
        return b.array();
    }

    private byte[] encodeRegister() {
        ByteBuffer b = ByteBuffer.allocate(4);
        // Four 0xFF bytes mark a registration request rather than a handshake.
        b.put((byte)-1);
        b.put((byte)-1);
        b.put((byte)-1);
        b.put((byte)-1);

        return b.array();
    }

    /**
     * The frame is four zero bytes, a 4-byte body length, the body, and a 4-byte CRC. The body is
     * a codec byte 0, the record count, the records, and the count again. Both count fields are
     * single bytes, so counts above 255 wrap; for example, 300 becomes 44.
     */
    private byte[] encodePacket(Packet packet) throws NoRecordsException, IOException {
        if (packet.records.isEmpty())
            throw new NoRecordsException();

        // first step: encode record
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // 0 for avl data
        body.write(0);
        body.write((byte)(packet.records.toArray().length));
        for (Record r: packet.records) {
            body.write(encodeRecord(r));
        }
        // write total number of avl objects
        body.write((byte)(packet.records.toArray().length));

        // second step: calculate CRC value
        int crc = new CRC16(CRC16.IBM).checksum(body.toByteArray());

        // third step: assemble all packet
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // write zero bytes (4)
        data.write(encodeInt(0));
        // write data field length
        data.write(encodeInt(body.toByteArray().length));
        // write actual data
        data.write(body.toByteArray());
        // write CRC value
        data.write(encodeInt(crc));

        return data.toByteArray();
    }

    /**
     * The fixed fields are an 8-byte millisecond timestamp, a priority byte, longitude and
     * latitude as 4-byte ints, 2-byte altitude and course, a satellites byte, a 2-byte speed and
     * the event byte. These are followed by the IO section: a total count, then a count and
     * id-value pairs for each width.
     */
    private byte[] encodeRecord(Record record) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // encode timestamp
        data.write(encodeLong(record.timestamp.getTime()));
        // encode priority
        data.write((byte)record.priority);
        // encode longitude
        data.write(encodeInt((int)encodeDegrees(record.longitude)));
        // encode latitude
        data.write(encodeInt((int)encodeDegrees(record.latitude)));
        // encode altitude
        data.write(encodeShort((short) record.altitude));
        // encode course
        data.write(encodeShort((short)record.course));
        // encode satellites
        data.write((byte)record.satellites);
        // encode speed
        data.write(encodeShort((short)record.speed));

        // encode event
        switch (record.event) {
            case TRACK:
                data.write(IO.TRACK.getValue());
                break;
            case HARSH:
                data.write(IO.HARSH_TYPE.getValue());
                break;
            case LOCATE:
                data.write(IO.LOCATE.getValue());
                break;
            // Any other event writes no event byte, so the IO section starts one byte earlier for
            // that record.
            default:
        }

        // start encoding io elements
        IOGroup ioGroup = new IOGroup();

        // ------------------------------
        // add distance to ioGroup
        ioGroup._4.put(IO.DISTANCE.getValue(), (int) record.distance);

        // ------------------------------
        // add harsh to ioGroup
        if (record.harsh != null) {
            // The harsh type is sent as code 1, 2 or 3 under HARSH_TYPE, and its value is
            // truncated to one byte under HARSH_VALUE.
            switch (record.harsh.type) {
                case ACCELERATE:
                    ioGroup._1.put(IO.HARSH_TYPE.getValue(), (byte)1);
                    ioGroup._1.put(IO.HARSH_VALUE.getValue(), (byte) record.harsh.value);
                    break;
                case BRAKE:
                    ioGroup._1.put(IO.HARSH_TYPE.getValue(), (byte)2);
                    ioGroup._1.put(IO.HARSH_VALUE.getValue(), (byte) record.harsh.value);
                    break;
                case CORNER:
                    ioGroup._1.put(IO.HARSH_TYPE.getValue(), (byte)3);
                    ioGroup._1.put(IO.HARSH_VALUE.getValue(), (byte) record.harsh.value);
                    break;
                default:
            }
        }

        // ------------------------------
        // add accuracy to ioGroup
        if (record.accuracy >= 0) {
            // A negative accuracy means absent, so the element is left out and the IO count drops
            // by one.
            ioGroup._4.put(IO.ACCURACY.getValue(), (int)record.accuracy);
        }

        // start writing the data
        data.write((byte)ioGroup.size());

        // encode 1 byte ids;
        data.write((byte)ioGroup._1.size());
        // Pairs are written in HashMap iteration order, not sorted by id. The 2-byte and 8-byte
        // groups are never filled here, so their count bytes are always 0.
        for (Map.Entry<Byte, Byte> e: ioGroup._1.entrySet()) {
            Byte id = e.getKey();
            Byte value = e.getValue();
            data.write(id);
            data.write(value);
        }
        // encode 2 byte ids;
        data.write((byte)ioGroup._2.size());
        for (Map.Entry<Byte, Short> e: ioGroup._2.entrySet()) {
            Byte id = e.getKey();
            Short value = e.getValue();
            data.write(id);
            data.write(encodeShort(value));
        }
        // encode 4 byte ids;
        data.write((byte)ioGroup._4.size());
        for (Map.Entry<Byte, Integer> e: ioGroup._4.entrySet()) {
            Byte id = e.getKey();
            Integer value = e.getValue();
            data.write(id);
            data.write(encodeInt(value));
        }
        // encode 8 byte ids;
        data.write((byte)ioGroup._8.size());
        for (Map.Entry<Byte, Long> e: ioGroup._8.entrySet()) {
            Byte id = e.getKey();
            Long value = e.getValue();
            data.write(id);
            data.write(encodeLong(value));
        }

        return data.toByteArray();
    }

    private long encodeDegrees(final Double degrees) {
        // The cast truncates toward zero, so digits beyond the seventh decimal place are dropped.
        long value = (long)( degrees * 10000000);
        if (value < 0L)
            value = ~(-1L * value) + 1;
        return value;
    }

    private byte[] encodeShort(final short val) {
        // These encoders write fixed-width big-endian bytes, matching how the server's int replies
        // are read.
        ByteBuffer b = ByteBuffer.allocate(2);
        b.order(ByteOrder.BIG_ENDIAN);
        b.putShort(val);
        return b.array();
    }

    private byte[] encodeInt(final int val) {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(ByteOrder.BIG_ENDIAN);
        b.putInt(val);
        return b.array();
    }

    private byte[] encodeLong(final long val) {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(ByteOrder.BIG_ENDIAN);
        b.putLong(val);
        return b.array();
    }

    /**
     * IO elements grouped by value width; the value of size is written as the record's total IO
     * count. Keys are ids, so putting the same id again overwrites it.
     */
    private class IOGroup {
        public HashMap<Byte, Byte> _1 = new HashMap<>();
        public HashMap<Byte, Short> _2 = new HashMap<>();
        public HashMap<Byte, Integer> _4 = new HashMap<>();
        public HashMap<Byte, Long> _8 = new HashMap<>();

        public int size() {
            return _1.size() + _2.size() + _4.size() + _8.size();
        }
    }

    /**
     * Carries the socket and streams from the subscribe code to doOnNext, so the fields are set
     * only after a successful connect.
     */
    class ConnectResult {
        Socket socket;
        InputStream in;
        OutputStream out;
    }

    /**
     * Values read by register. The client does not store them.
     */
    public class RegisterResult {
        public int vehicleId;
        public String imei;
        public String password;
    }
}
