// Local replacement of the translate server (the app's BaseTranslateUrl, a placeholder host that
// can't be had; no translation model is served here): POST api/v1/translate with {"text", "from",
// "to", "arrayText"} answers {"statusCode", "data": {"arrayText"}}, one line for each line sent, in
// order. A plain stand-in that computes each line from the one sent: every non-blank line is
// marked with the target language, "[to] line"; blank lines stay blank. Requests carry the
// translate token.
package com.dortalor.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TranslateServer {
    private TranslateServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/api/v1/translate", exchange -> LocalServers.handle(exchange, "POST", TranslateServer::translate));
    }

    private static void translate(HttpExchange exchange) throws IOException {
        if (!HttpSupport.checkToken(exchange, ConvertServer.TOKEN_SECRET)) {
            return;
        }
        Map<String, Object> request = HttpSupport.readJson(exchange);
        Object to = request.get("to");
        Object lines = request.get("arrayText");
        if (!(to instanceof String) || ((String) to).trim().isEmpty() || !(lines instanceof List)) {
            HttpSupport.sendError(exchange, 400, "INVALID_REQUEST", "to and arrayText are required");
            return;
        }
        String language = ((String) to).trim();
        List<String> translated = new ArrayList<>();
        for (Object line : (List<?>) lines) {
            translated.add(translateLine(line == null ? "" : String.valueOf(line), language));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("arrayText", translated);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", 200);
        body.put("data", data);
        HttpSupport.sendJson(exchange, 200, body);
    }

    static String translateLine(String line, String language) {
        return line.trim().isEmpty() ? line : "[" + language + "] " + line;
    }
}
