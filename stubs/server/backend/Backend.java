/*
 * Stand-in for the app's backend: a small HTTP (80) and HTTPS (443) server on 127.0.0.1, started
 * in process by the tests and by the start command. The app's fixed URLs reach it through the
 * hosts file stubs/hosts (-Djdk.net.hosts.file) and the certificate that build/backend-cert.sh
 * makes (trusted through -Djavax.net.ssl.trustStore). Every answer is worked out from the
 * in-memory Store, seeded from stubs/server/data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** One request as the routes see it: the path after /beta/, its fields and its files. */
    public static class Req {
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int num(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A route answers with an object that is written as JSON, or with raw bytes. */
    public interface Route {
        Object answer(Req req, Store store) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    private final Store store;
    private HttpServer http;
    private HttpsServer https;

    public Backend(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    /** Paths are matched without /beta/, doubled slashes or case: "/beta//Home/index5" is "home/index5". */
    public static String key(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/beta/")) {
            p = p.substring(6);
        }
        p = p.replaceAll("^/|/$", "");
        return p.toLowerCase(Locale.ROOT);
    }

    public static void route(String path, Route route) {
        ROUTES.put(key(path), route);
    }

    public static Backend start() throws Exception {
        Routes.register();
        Backend backend = new Backend(Store.seeded());
        backend.listen(80, 443);
        return backend;
    }

    void listen(int httpPort, int httpsPort) throws Exception {
        // 127.0.0.1 unless -Dbackend.address names another loopback address (with a hosts file to match)
        InetAddress local = InetAddress.getByAddress("localhost",
                InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")).getAddress());
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // Robolectric puts Conscrypt first among the JVM's providers, after which the JDK's own TLS
        // fails; a server context taken from Conscrypt works either way.
        SSLContext ctx = SSLContext.getInstance("TLS", new org.conscrypt.OpenSSLProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(host, key(ex.getRequestURI().getPath()));
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            readBody(ex, req);
            Route route = ROUTES.get(req.path);
            Object answer;
            if (route == null && req.path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                // an image: an uploaded file under that key, else the placeholder
                byte[] upload = store.uploads.get(req.path.substring(req.path.lastIndexOf('/') + 1));
                answer = upload != null ? upload : Placeholder.png();
                type = "image/png";
            } else if (route == null) {
                status = 404;
                answer = Store.envelope("404", "no such route: " + req.path, null);
            } else {
                synchronized (store) {
                    answer = route.answer(req, store);
                }
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                if (!type.startsWith("image/")) type = "application/octet-stream";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(Store.envelope("500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        }
        byte[] body = buf.toByteArray();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || body.length == 0) return;
        if (ct.startsWith("multipart/form-data")) {
            Multipart.parse(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), req.params, req.files);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (ct.startsWith("application/json")) {
            Map<?, ?> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            if (json != null) json.forEach((k, v) -> req.params.put(String.valueOf(k), Store.text(v)));
        }
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
