// Stand-in for the purchase-event server that PurchaseSender reports verified purchases to
// (POST api/v1/android-event at the base URL of ApiProvider). A small local HTTP server on
// 127.0.0.1 (the JDK's com.sun.net.httpserver) that checks each event and records it.
package com.dortalor.localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves POST /api/v1/android-event. A JSON object that names the purchase (productId, orderId,
 * purchaseToken, packageName) is recorded and answered 200 with what was recorded; anything else
 * is answered 400 and not recorded. Other paths answer 404, other methods 405.
 *
 * The app reads the base URL from the system property pdfreader.basePurchaseEventUrl when it first
 * sends an event; {@link #useForPurchaseEvents()} sets it to this server.
 */
public final class PurchaseEventServer implements AutoCloseable {
    public static final String BASE_URL_PROPERTY = "pdfreader.basePurchaseEventUrl";
    public static final String EVENT_PATH = "/api/v1/android-event";

    private static final String[] REQUIRED_FIELDS = {"packageName", "productId", "orderId", "purchaseToken"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "purchase-event-server");
        thread.setDaemon(true);
        return thread;
    });
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());

    private PurchaseEventServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts on a free port of 127.0.0.1. */
    public static PurchaseEventServer start() throws IOException {
        return start(0);
    }

    public static PurchaseEventServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PurchaseEventServer eventServer = new PurchaseEventServer(server);
        server.start();
        return eventServer;
    }

    /** The base URL the app's ApiProvider resolves api/v1/android-event against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's purchase reports at this server. */
    public PurchaseEventServer useForPurchaseEvents() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    /** The events received so far, oldest first. */
    public List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!EVENT_PATH.equals(exchange.getRequestURI().getPath())) {
                reply(exchange, 404, error("no such path: " + exchange.getRequestURI().getPath()));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, error("only POST is served"));
                return;
            }
            String body = readBody(exchange.getRequestBody());
            JsonObject event;
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (!parsed.isJsonObject()) {
                    reply(exchange, 400, error("the event is not a JSON object"));
                    return;
                }
                event = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                reply(exchange, 400, error("the event is not JSON: " + e.getMessage()));
                return;
            }
            for (String field : REQUIRED_FIELDS) {
                JsonElement value = event.get(field);
                if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
                    reply(exchange, 400, error("missing " + field));
                    return;
                }
            }
            events.add(event);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "recorded");
            answer.addProperty("productId", event.get("productId").getAsString());
            answer.addProperty("orderId", event.get("orderId").getAsString());
            answer.addProperty("count", events.size());
            reply(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return answer;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
