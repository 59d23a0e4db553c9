/*
 * Stand-in beacon server: the TCP server the SDK's DriveMarkClient registers with and uploads
 * tracked records to (beacon.alpha.example:60001, beacon.beta.example:55028), written from the
 * client's wire format alone. Devices and decoded records live in plain java.util collections in
 * System properties, so every class loader (Robolectric sandboxes, the Platform stand-in) sees the
 * same store.
 */
package standin.beacon;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class BeaconServer {
    static final String DEVICES = "standin.beacon.devices";
    static final String RECORDS = "standin.beacon.records";
    private static final String NEXT_ID = "standin.beacon.next-id";
    private static final String NEXT_SEQ = "standin.beacon.next-seq";

    // IO element ids and event codes, as DriveMarkClient writes them
    private static final int IO_DISTANCE = 0xC7;
    private static final int IO_HARSH_TYPE = 0xFD;
    private static final int IO_HARSH_VALUE = 0xFE;
    private static final int IO_ACCURACY = 0x64;
    private static final int EVENT_TRACK = 0x00;
    private static final int EVENT_HARSH = 0xFD;
    private static final int EVENT_LOCATE = 0x50;

    private static final SecureRandom RANDOM = new SecureRandom();

    private BeaconServer() {}

    /** Listens on port of this JVM's loopback address (standin.ip, 127.0.0.1 by default); a session is accepted when it opens with the named string resource. */
    public static void start(int port, final String secretName) throws IOException {
        final ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"), port));
        daemon("standin-beacon-" + port, () -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon("standin-beacon-session", () -> session(s, secretName));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** The device registered under this vehicle id: {vehicle_id, imei, password}, or null. */
    public static Map<String, Object> device(int vehicleId) {
        Map<String, Map<String, Object>> devices = devices();
        synchronized (devices) {
            for (Map<String, Object> d : devices.values()) {
                if (((Integer) d.get("vehicle_id")) == vehicleId) return d;
            }
        }
        return null;
    }

    public static Map<String, Object> deviceByImei(String imei) {
        return devices().get(imei);
    }

    /** A copy of the records stored for this IMEI, in arrival order. */
    public static List<Map<String, Object>> records(String imei) {
        List<Map<String, Object>> list = records().get(imei);
        if (list == null) return new ArrayList<>();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T shared(String key, Supplier<T> fresh) {
        Properties p = System.getProperties();
        synchronized (p) {
            Object v = p.get(key);
            if (v == null) {
                v = fresh.get();
                p.put(key, v);
            }
            return (T) v;
        }
    }

    static Map<String, Map<String, Object>> devices() {
        return shared(DEVICES, () -> Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>()));
    }

    static Map<String, List<Map<String, Object>>> records() {
        return shared(RECORDS, () -> Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, Object>>>()));
    }

    private static void session(Socket s, String secretName) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());

            byte[] secret = secret(secretName).getBytes(StandardCharsets.UTF_8);
            if (!Arrays.equals(secret, readSecret(socket, secret.length))) {
                out.write(0);
                return;
            }
            out.write(1);
            socket.setSoTimeout(0);

            String imei = null;
            while (true) {
                int first = in.readUnsignedShort();
                if (first == 0xFFFF) {
                    if (in.readUnsignedShort() != 0xFFFF) return;
                    out.write(register());
                } else if (first == 0 && imei != null) {
                    if (in.readUnsignedShort() != 0) return;
                    out.writeInt(packet(in, imei));
                } else {
                    // handshake: length-prefixed IMEI
                    byte[] id = new byte[first];
                    in.readFully(id);
                    String candidate = new String(id, StandardCharsets.UTF_8);
                    if (!devices().containsKey(candidate)) {
                        out.write(0);
                        return;
                    }
                    imei = candidate;
                    out.write(1);
                }
                out.flush();
            }
        } catch (IOException e) {
            // client gone
        }
    }

    /** The client sends the bare secret: read up to its length, waiting briefly for a shorter one. */
    private static byte[] readSecret(Socket socket, int length) throws IOException {
        InputStream in = socket.getInputStream();
        byte[] got = new byte[length];
        int n = 0;
        socket.setSoTimeout(5000);
        try {
            while (n < length) {
                int r = in.read(got, n, length - n);
                if (r < 0) break;
                n += r;
                socket.setSoTimeout(300);
            }
        } catch (SocketTimeoutException e) {
            // fewer bytes than the secret: compared as they are
        }
        return Arrays.copyOf(got, n);
    }

    private static byte[] register() throws IOException {
        AtomicInteger ids = shared(NEXT_ID, () -> new AtomicInteger(1000));
        int vehicleId = ids.incrementAndGet();
        String imei = String.format("35%013d", vehicleId);
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 16; i++) password.append(Integer.toHexString(RANDOM.nextInt(16)));

        Map<String, Object> device = new LinkedHashMap<>();
        device.put("vehicle_id", vehicleId);
        device.put("imei", imei);
        device.put("password", password.toString());
        devices().put(imei, device);

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buf);
        d.writeInt(vehicleId);
        for (String v : new String[] {imei, password.toString()}) {
            byte[] b = v.getBytes(StandardCharsets.UTF_8);
            d.writeInt(b.length);
            d.write(b);
        }
        return buf.toByteArray();
    }

    /**
     * Reads the rest of one packet (length, body, CRC) and stores its records. Answers the number
     * of records accepted: all of them, or 0 when the CRC, the two counts or the body's length
     * don't agree.
     */
    private static int packet(DataInputStream in, String imei) throws IOException {
        int length = in.readInt();
        if (length < 3 || length > 1 << 20) throw new EOFException("bad packet length " + length);
        byte[] body = new byte[length];
        in.readFully(body);
        int crc = in.readInt();
        if (crc != crc16(body)) return 0;

        ByteBuffer b = ByteBuffer.wrap(body);
        List<Map<String, Object>> decoded = new ArrayList<>();
        try {
            if (b.get() != 0) return 0; // codec: AVL data
            int count = b.get() & 0xFF;
            for (int i = 0; i < count; i++) {
                Map<String, Object> r = record(b);
                if (r == null) return 0;
                decoded.add(r);
            }
            if ((b.get() & 0xFF) != count || b.hasRemaining()) return 0;
        } catch (RuntimeException e) { // BufferUnderflowException: body shorter than its records
            return 0;
        }

        AtomicInteger seq = shared(NEXT_SEQ, () -> new AtomicInteger());
        List<Map<String, Object>> list;
        Map<String, List<Map<String, Object>>> all = records();
        synchronized (all) {
            list = all.get(imei);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
                all.put(imei, list);
            }
        }
        for (Map<String, Object> r : decoded) {
            r.put("seq", seq.incrementAndGet());
            list.add(r);
        }
        return decoded.size();
    }

    private static Map<String, Object> record(ByteBuffer b) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("time", b.getLong());
        r.put("priority", b.get() & 0xFF);
        r.put("longitude", b.getInt() / 1e7);
        r.put("latitude", b.getInt() / 1e7);
        r.put("altitude", (int) b.getShort());
        r.put("course", b.getShort() & 0xFFFF);
        r.put("satellites", b.get() & 0xFF);
        r.put("speed", b.getShort() & 0xFFFF);
        switch (b.get() & 0xFF) {
            case EVENT_TRACK: r.put("event", "TRACK"); break;
            case EVENT_HARSH: r.put("event", "HARSH"); break;
            case EVENT_LOCATE: r.put("event", "LOCATE"); break;
            default: return null;
        }
        int total = b.get() & 0xFF;
        int seen = 0;
        for (int width : new int[] {1, 2, 4, 8}) {
            int n = b.get() & 0xFF;
            seen += n;
            for (int i = 0; i < n; i++) {
                int id = b.get() & 0xFF;
                long value = width == 1 ? b.get() & 0xFF : width == 2 ? b.getShort() : width == 4 ? b.getInt() : b.getLong();
                if (id == IO_DISTANCE) r.put("distance", value);
                else if (id == IO_HARSH_TYPE) r.put("harsh_type", (int) value);
                else if (id == IO_HARSH_VALUE) r.put("harsh_value", (int) value);
                else if (id == IO_ACCURACY) r.put("accuracy", (int) value);
            }
        }
        if (seen != total) return null;
        if (!r.containsKey("distance")) r.put("distance", 0L);
        return r;
    }

    /** CRC-16/ARC: reflected polynomial 0xA001 (x^16+x^15+x^2+1), initial value 0. */
    static int crc16(byte[] data) {
        int crc = 0;
        for (byte v : data) {
            crc ^= v & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return crc;
    }

    /** The value of a string resource in ${standin.res}/values/strings.xml. */
    static String secret(String name) throws IOException {
        File file = new File(System.getProperty("standin.res", "src/main/res"), "values/strings.xml");
        try {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                if (name.equals(e.getAttribute("name"))) {
                    String v = e.getTextContent().trim();
                    if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    return v.replaceAll("\\\\(.)", "$1");
                }
            }
        } catch (Exception e) {
            throw new IOException("cannot read " + name + " from " + file, e);
        }
        throw new IOException("no string " + name + " in " + file);
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
