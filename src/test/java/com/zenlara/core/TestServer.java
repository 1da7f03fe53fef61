package com.zenlara.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A loopback HTTP server that stands in for the ad server in tests; the JVM's HTTP proxy points at
 * it, so the core's fixed BASE_URL host reaches it. It records each request as "METHOD path?query body".
 */
public class TestServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Integer> statuses = new HashMap<>();
    private final Map<String, byte[]> bodies = new HashMap<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            requests.add(exchange.getRequestMethod() + " " + uri.getPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " " + body);
            byte[] answer = bodies.getOrDefault(uri.getPath(), "no such file".getBytes("UTF-8"));
            exchange.sendResponseHeaders(statuses.getOrDefault(uri.getPath(), 404), answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void serve(String path, int status, String body) {
        serve(path, status, body.getBytes());
    }

    public void serve(String path, int status, byte[] body) {
        statuses.put(path, status);
        bodies.put(path, body);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Idles the main looper, where Volley delivers, until done holds or ten seconds have passed. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the callbacks have seen an event, and names it. */
    public static String await(Callbacks callbacks) throws InterruptedException {
        waitFor(() -> callbacks.event != null);
        return callbacks.event;
    }
}
