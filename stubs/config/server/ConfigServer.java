package config.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Stands in for the app's config backend: a local HTTP server on 127.0.0.1 (ephemeral port) that
 * answers every request with one record, wrapped as ConfigRequest reads it:
 * {"json_data": "{\"Data\": \"[record]\"}"}, each level a JSON string.
 */
public final class ConfigServer {
    /** The record fields ConfigRequest reads, in its order. */
    public static final String[] FIELDS = {"Adflag", "Adtime", "Adstyle", "Adstatus", "account", "pp",
            "qureka", "qureka-link", "slide-flag", "admob-splash", "admob-full", "admob-native",
            "admob-banner", "admob-open", "adx-full", "adx-native", "adx-banner", "adx-open",
            "clickflag", "click"};

    private final HttpServer server;
    private final byte[] body;
    private final AtomicInteger requests = new AtomicInteger();

    private ConfigServer(String recordJson) throws IOException {
        String data = "{\"Data\":" + quote("[" + recordJson + "]") + "}";
        body = ("{\"json_data\":" + quote(data) + "}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts a server answering with the record given as a JSON object. */
    public static ConfigServer start(JSONObject record) throws IOException {
        return new ConfigServer(record.toString());
    }

    /** Starts a server answering with the record given as string fields. */
    public static ConfigServer start(Map<String, String> record) throws IOException {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : record.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return new ConfigServer(sb.append('}').toString());
    }

    /** Base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Number of requests answered so far. */
    public int requestCount() {
        return requests.get();
    }

    /** The response body every request gets. */
    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public void stop() {
        server.stop(0);
    }

    /** Quotes s as a JSON string. */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
