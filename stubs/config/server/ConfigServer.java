// Stand-in for the app's config server, which can't be reached: a local HTTP server.
package config.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's config backend: a local HTTP server on 127.0.0.1 (ephemeral port) that
 * answers every request with one record, wrapped as ConfigRequest reads it:
 * {"json_data": "{\"Data\": \"[record]\"}"}, each level a JSON string.
 */
public final class ConfigServer {
    private final HttpServer server;

    private ConfigServer(JSONObject record) throws IOException, JSONException {
        String data = new JSONObject().put("Data", new JSONArray().put(record).toString()).toString();
        final byte[] body = new JSONObject().put("json_data", data).toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts a server answering with the record. */
    public static ConfigServer start(JSONObject record) throws IOException, JSONException {
        return new ConfigServer(record);
    }

    /** Base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
