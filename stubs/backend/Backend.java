// Stand-in for the app's backend server (the real one can't be had), written from the app's callers:
// the Retrofit interfaces in src/main/java/com/bravovex/AlsareeaCkash/Services and the activities
// that read the answers. A small HTTP server (the JDK's com.sun.net.httpserver) with JSON by Gson
// and state kept in memory (Store). Each handler class answers the endpoints of one of the app's
// Retrofit interfaces; add a class or a method there per endpoint.
//   java backend.Backend [port]      (default 8080; 0 takes a free port)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Answers one request: a Reply, a String or Number (plain text), or an object/list (JSON). */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    /** The app version the server requires (MainActivity compares it with its Numver, "1"). */
    private volatile String version = "1";
    private HttpServer server;
    private ExecutorService pool;
    private String baseUrl;

    public Backend() {
        this(new Store());
    }

    public Backend(Store store) {
        this.store = store;
        new LoginHandlers(this);
        new RegstHandlers(this);
        new RegHandlers(this);
        new CurrencyHandlers(this);
        new OrdHandlers(this);
        new TstrHandlers(this);
        new RgasmHandlers(this);
        new TrhilHandlers(this);
        new TransnHandlers(this);
        new IntrClsHandlers(this); new ComprsidHandlers(this); new SabaphHandlers(this); new TranmobilyHandlers(this);
        new TranseHandlers(this); new AbortHandlers(this); new CustomerHandlers(this);
        new NbbbmHandlers(this);
        new BagSeviceHandlers(this); new RsidmtnHandlers(this); new KrootHandlers(this);
    }

    public Store store() {
        return store;
    }

    public String version() {
        return version;
    }

    public Backend setVersion(String version) {
        this.version = version;
        return this;
    }

    /** "http://127.0.0.1:PORT/" once started. */
    public String baseUrl() {
        return baseUrl;
    }

    public void post(String path, Handler h) {
        routes.put("POST /" + path, h);
    }

    public void get(String path, Handler h) {
        routes.put("GET /" + path, h);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns this running server. */
    public synchronized Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                reply = Reply.text(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
            } else {
                Request r = new Request(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders(), read(ex.getRequestBody()));
                reply = toReply(h.handle(r));
            }
        } catch (Store.Refused e) {
            reply = Reply.refuse(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, String.valueOf(e));
        }
        byte[] out = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Reply toReply(Object o) {
        if (o instanceof Reply) return (Reply) o;
        if (o instanceof String || o instanceof Number || o instanceof Boolean) return Reply.text(200, String.valueOf(o));
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    /** One answer row: row("key", value, "key", value, ...), keys as the app's model names them. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A date as the server writes it in texts; the app turns the English names into Arabic. */
    public static String longDate(Date d) {
        return new SimpleDateFormat("EEEE dd MMMM yyyy hh:mm a", Locale.US).format(d);
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend running at " + b.baseUrl());
    }
}
