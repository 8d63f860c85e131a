// Local replacement of the AI summary server (the app's BaseSummaryUrl, a placeholder host that
// can't be had; no summarising model is served here): POST api/v1/ai/summarizeText with
// {"language", "data": [{"page", "content"}]} answers {"statusCode", "data": {"description",
// "sections": [{"content", "pageNumbers"}]}}. A plain extractive stand-in that computes the answer
// from the text sent: the description is the leading sentences of the whole text, and each page
// gets a section made of its own leading sentences. Requests carry the summary token.
package com.dortalor.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SummaryServer {
    static final String TOKEN_SECRET = "CHAT_API_JWT_SECRET_PLACEHOLDER_KEY";
    private static final int DESCRIPTION_SENTENCES = 2;
    private static final int SECTION_SENTENCES = 2;

    private SummaryServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/api/v1/ai/summarizeText", exchange -> LocalServers.handle(exchange, "POST", SummaryServer::summarize));
    }

    private static void summarize(HttpExchange exchange) throws IOException {
        if (!HttpSupport.checkToken(exchange, TOKEN_SECRET)) {
            return;
        }
        Map<String, Object> request = HttpSupport.readJson(exchange);
        Object data = request.get("data");
        if (!(data instanceof List)) {
            HttpSupport.sendError(exchange, 400, "INVALID_REQUEST", "data must be a list of pages");
            return;
        }
        StringBuilder all = new StringBuilder();
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Object item : (List<?>) data) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<?, ?> page = (Map<?, ?>) item;
            String content = String.valueOf(page.get("content") == null ? "" : page.get("content")).trim();
            if (content.isEmpty()) {
                continue;
            }
            all.append(content).append(' ');
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("content", leading(content, SECTION_SENTENCES));
            section.put("pageNumbers", Collections.singletonList(String.valueOf(page.get("page"))));
            sections.add(section);
        }
        if (sections.isEmpty()) {
            HttpSupport.sendError(exchange, 422, "EMPTY_CONTENT", "The pages sent have no text");
            return;
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("description", leading(all.toString(), DESCRIPTION_SENTENCES));
        summary.put("sections", sections);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", 200);
        body.put("data", summary);
        HttpSupport.sendJson(exchange, 200, body);
    }

    /** The first sentences of the text, its whitespace collapsed. */
    static String leading(String text, int count) {
        String flat = text.replaceAll("\\s+", " ").trim();
        List<String> sentences = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < flat.length() && sentences.size() < count; i++) {
            char c = flat.charAt(i);
            boolean end = c == '.' || c == '!' || c == '?' || c == '。' || c == '！' || c == '？';
            if (end && (i + 1 == flat.length() || Character.isWhitespace(flat.charAt(i + 1)))) {
                sentences.add(flat.substring(start, i + 1).trim());
                start = i + 1;
            }
        }
        if (sentences.size() < count && start < flat.length()) {
            sentences.add(flat.substring(start).trim());
        }
        return String.join(" ", sentences);
    }
}
