// Starts the local replacements of the app's remote servers, which can't be had: Word/PDF
// conversion (ConvertServer), HWP conversion (HwpServer), AI summary (SummaryServer) and translate
// (TranslateServer). Each is a JDK HttpServer on 127.0.0.1 at a port chosen at start; start() sets
// the system properties that the app's base URL providers (NetworkModule_Companion_Base*UrlFactory)
// read before they fall back to their placeholder hosts. Tests and the app's start on this machine
// call start() before the app's network graph is first used.
package com.dortalor.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class LocalServers {
    public static final String CONVERT_FILE_URL = "pdfreader.baseConvertFileUrl";
    public static final String DORTALOR_FILE_URL = "pdfreader.baseDortalorFileUrl";
    public static final String SUMMARY_URL = "pdfreader.baseSummaryUrl";
    public static final String TRANSLATE_URL = "pdfreader.baseTranslateUrl";

    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static ExecutorService executor;

    private LocalServers() {
    }

    interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** Starts the four servers once and points the base URL settings at them. */
    public static synchronized void start() throws IOException {
        if (!SERVERS.isEmpty()) {
            return;
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        });
        System.setProperty(CONVERT_FILE_URL, serve(ConvertServer::register) + "/");
        // The HWP service posts to "/convert" from the host root, so its base has no path.
        System.setProperty(DORTALOR_FILE_URL, serve(HwpServer::register));
        System.setProperty(SUMMARY_URL, serve(SummaryServer::register) + "/");
        System.setProperty(TRANSLATE_URL, serve(TranslateServer::register) + "/");
    }

    /** Stops the servers and clears the settings, so the app's placeholder hosts apply again. */
    public static synchronized void stop() {
        for (HttpServer server : SERVERS) {
            server.stop(0);
        }
        SERVERS.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        for (String key : new String[]{CONVERT_FILE_URL, DORTALOR_FILE_URL, SUMMARY_URL, TRANSLATE_URL}) {
            System.clearProperty(key);
        }
    }

    private static String serve(Consumer<HttpServer> routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        routes.accept(server);
        server.setExecutor(executor);
        server.start();
        SERVERS.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs a route for its method only; a failure answers 500 with an ErrorResponse body. */
    static void handle(HttpExchange exchange, String method, Handler handler) {
        try {
            if (!method.equalsIgnoreCase(exchange.getRequestMethod())) {
                HttpSupport.sendError(exchange, 405, "METHOD_NOT_ALLOWED", exchange.getRequestMethod() + " is not served here");
                return;
            }
            handler.handle(exchange);
        } catch (Throwable e) {
            try {
                HttpSupport.sendError(exchange, 500, "INTERNAL_ERROR", String.valueOf(e.getMessage()));
            } catch (IOException | RuntimeException ignored) {
                // the reply was already under way
            }
        } finally {
            exchange.close();
        }
    }

    /** Starts the servers and prints their URLs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        for (String key : new String[]{CONVERT_FILE_URL, DORTALOR_FILE_URL, SUMMARY_URL, TRANSLATE_URL}) {
            System.out.println(key + "=" + System.getProperty(key));
        }
        Thread.currentThread().join();
    }
}
