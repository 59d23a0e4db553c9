/*
 * Stand-in servers: the one HTTPS listener (port 443 on this JVM's loopback address, standin.ip) for
 * every host name the app calls. The JVM's hosts file maps those names to that address (one address per
 * parallel test JVM) and the build's certificate carries them
 * all as SANs (see build/android.sh); requests are routed by Host header and path prefix.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Https {
    private static final class Route {
        final String host;
        final String prefix;
        final HttpHandler handler;

        Route(String host, String prefix, HttpHandler handler) {
            this.host = host;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpsServer server;

    private Https() {}

    /** Requests to {@code host} whose path starts with {@code prefix} go to {@code handler}; the longest prefix wins. */
    public static synchronized void route(String host, String prefix, HttpHandler handler) {
        ROUTES.add(new Route(host, prefix, handler));
    }

    static synchronized void start(int port) throws Exception {
        if (server != null) return;
        char[] pass = System.getProperty("standin.password", "standin-pass").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-https");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", Https::dispatch);
        server.start();
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') > 0) host = host.substring(0, host.indexOf(':'));
            String path = ex.getRequestURI().getPath();
            Route best = null;
            synchronized (Https.class) {
                for (Route r : ROUTES) {
                    if (r.host.equalsIgnoreCase(host) && path.startsWith(r.prefix)
                            && (best == null || r.prefix.length() > best.prefix.length())) best = r;
                }
            }
            if (best == null) {
                send(ex, 404, "{\"message\":\"no stand-in for " + host + path + "\"}");
            } else {
                best.handler.handle(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"message\":\"" + e + "\"}");
        } finally {
            ex.close();
        }
    }

    /** Writes a JSON (or other text) answer. */
    public static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (ex.getResponseHeaders().getFirst("Content-Type") == null) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Reads the whole request body as UTF-8 text. */
    public static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
