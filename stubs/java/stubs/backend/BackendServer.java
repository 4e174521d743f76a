// Stands in for the app's remote server: HTTPS on the loopback address backend.example resolves to, for /action/<cmd> (JSON), the raw multipart upload
// /web_copiosus/action/upload and GET /action/download. Certificate from -Dstubs.keystore (PKCS12, password changeit).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final Backend backend = new Backend();
    private final int port;
    private HttpsServer server;
    private ExecutorService pool;

    public BackendServer(int port) {
        this.port = port;
    }

    /** Starts the stand-in on backend.example:port (a loopback address) with the certificate from -Dstubs.keystore. */
    public synchronized BackendServer start() throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("backend.example"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/action/", this::action);
        server.createContext("/web_copiosus/action/upload", this::upload);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** The pushes FCM would have delivered to this device since the last call, oldest first. */
    public List<Map<String, String>> takePushes(UUID instanceId) {
        return backend.takePushes(instanceId);
    }

    public boolean isActive(UUID instanceId) {
        return backend.isActive(instanceId);
    }

    public boolean isScaEnabled(String userName) {
        return backend.isScaEnabled(userName);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        new BackendServer(port).start();
        System.out.println("Backend stand-in listening on https://" + InetAddress.getByName("backend.example").getHostAddress() + ":" + port);
    }

    private static SSLContext tls() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stubs.keystore", "target/stubs/server.p12")))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        jdkNamedGroups();
        return context;
    }

    /**
     * The JDK's TLS sets up its curves once, with the first "EC" provider; a test host (Robolectric)
     * puts Conscrypt first, which fails there. So that set-up runs with the JDK's providers alone.
     */
    private static synchronized void jdkNamedGroups() throws ClassNotFoundException {
        List<Provider> others = new ArrayList<>();
        for (Provider p : Security.getProviders()) {
            ClassLoader loader = p.getClass().getClassLoader();
            if (loader != null && loader != ClassLoader.getPlatformClassLoader()) others.add(p);
        }
        others.forEach(p -> Security.removeProvider(p.getName()));
        try {
            Class.forName("sun.security.ssl.NamedGroup", true, null);
        } finally {
            for (int i = 0; i < others.size(); i++) Security.insertProviderAt(others.get(i), i + 1);
        }
    }

    private void action(HttpExchange ex) throws IOException {
        try {
            Headers h = ex.getRequestHeaders();
            String cmd = ex.getRequestURI().getPath().substring("/action/".length());
            if (cmd.equals("download")) {
                byte[] data = backend.download(h.getFirst("X-MessageId"), h.getFirst("X-Token"), h.getFirst("X-SecFgp"));
                if (data == null) {
                    ex.sendResponseHeaders(403, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                ex.getResponseBody().write(data);
                return;
            }
            Map<String, Object> reply;
            Map<String, String> headers = new LinkedHashMap<>();
            try {
                JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                reply = backend.action(cmd, request, h.getFirst("X-Token"), h.getFirst("X-SecFgp"), h.getFirst("X-Version"), headers);
            } catch (RuntimeException e) {
                headers.clear();
                reply = Map.of("status", 5);
            }
            headers.forEach(ex.getResponseHeaders()::set);
            send(ex, GSON.toJson(reply) + "\n");
        } finally {
            ex.close();
        }
    }

    /** One multipart request per message item; the reply has a Content-Length and the connection is closed. */
    private void upload(HttpExchange ex) throws IOException {
        try {
            Headers h = ex.getRequestHeaders();
            Map<String, Object> reply;
            try {
                String type = h.getFirst("Content-Type");
                String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9).trim();
                Map<String, String> fields = multipart(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), boundary);
                reply = backend.upload(fields.get("messageId"), fields.get("messages"), h.getFirst("X-Token"), h.getFirst("X-SecFgp"),
                        h.getFirst("X-Version"));
            } catch (RuntimeException e) {
                reply = Map.of("status", 5);
            }
            ex.getResponseHeaders().set("Connection", "close");
            send(ex, GSON.toJson(reply) + "\r\n");
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> multipart(String body, String boundary) {
        Map<String, String> fields = new HashMap<>();
        if (boundary.isEmpty()) return fields;
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = FIELD_NAME.matcher(part.substring(0, split));
            if (name.find()) fields.put(name.group(1), part.substring(split + 4).trim());
        }
        return fields;
    }

    private static void send(HttpExchange ex, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }
}
