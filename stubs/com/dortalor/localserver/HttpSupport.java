// Part of the local replacement servers (see LocalServers): the HTTP plumbing they share. Stands in
// for nothing by itself; it reads requests (JSON and multipart bodies), checks the JWT that the
// app's interceptors send, and writes JSON, file and error replies.
package com.dortalor.localserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

/**
 * Shared request and reply plumbing for the local servers. readBody drains the request, and
 * readJson and readMultipart parse it. checkToken writes its own 401 reply and returns false, and
 * sendJson, sendError and sendFile each write the one reply an exchange can carry, so a handler
 * must return right after any of them.
 */
final class HttpSupport {
    private static final JsonAdapter<Map<String, Object>> JSON = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private HttpSupport() {
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static Map<String, Object> readJson(HttpExchange exchange) throws IOException {
        Map<String, Object> map = JSON.fromJson(new String(readBody(exchange), StandardCharsets.UTF_8));
        if (map == null) {
            throw new IOException("Empty JSON body");
        }
        return map;
    }

    static void sendJson(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    /** The body ErrorResponse reads: statusCode, message, errorCode. */
    static void sendError(HttpExchange exchange, int status, String errorCode, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", status);
        body.put("message", message == null ? "" : message);
        body.put("errorCode", errorCode);
        sendJson(exchange, status, body);
    }

    static void sendFile(HttpExchange exchange, String contentType, String fileName, byte[] bytes) throws IOException {
        send(exchange, 200, contentType, bytes, fileName);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes, String fileName) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (fileName != null) {
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        }
        // HttpExchange takes -1 as "no body" while 0 would mean a chunked body, so an empty reply
        // is sent with -1.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Checks the "Authorization: Bearer JWT" header against the HMAC key the app's token provider
     * signs with; answers 401 and false when it is missing, badly signed or expired.
     */
    static boolean checkToken(HttpExchange exchange, String secret) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            sendError(exchange, 401, "UNAUTHORIZED", "Missing bearer token");
            return false;
        }
        try {
            SecretKey key = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
            Claims claims = Jwts.parser().verifyWith(key).build().parseSignedClaims(header.substring(7).trim()).getPayload();
            // Only a token whose "os" claim equals "Android" passes; a bad signature, expiry or
            // malformed token throws a RuntimeException from the JWT library, which is caught
            // below.
            if (!"Android".equals(claims.get("os"))) {
                sendError(exchange, 401, "UNAUTHORIZED", "Token is not from the Android app");
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            sendError(exchange, 401, "UNAUTHORIZED", "Invalid token: " + e.getMessage());
            return false;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Splits a multipart/form-data body on the boundary named in its Content-Type. */
    static Map<String, Part> readMultipart(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new IOException("Not a multipart body");
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] body = readBody(exchange);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        List<Integer> starts = new ArrayList<>();
        for (int i = indexOf(body, delimiter, 0); i >= 0; i = indexOf(body, delimiter, i + delimiter.length)) {
            starts.add(i);
        }
        for (int k = 0; k + 1 < starts.size(); k++) {
            // Each part runs from two bytes past its delimiter to two bytes before the next one;
            // the last delimiter, the closing "--boundary--", only ends the part before it, so n
            // delimiters give n-1 parts.
            int from = starts.get(k) + delimiter.length + 2; // past the boundary's CRLF
            int to = starts.get(k + 1) - 2; // before the CRLF that ends the part
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd < 0 || headerEnd > to) {
                continue;
            }
            String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            byte[] data = new byte[Math.max(0, to - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            if (name != null) {
                // A later part with the same name replaces an earlier one.
                parts.put(name, new Part(name, attribute(headers, "filename"), data));
            }
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String baseName(String fileName, String fallback) {
        if (fileName == null || fileName.isEmpty()) {
            return fallback;
        }
        String name = fileName.replace('\\', '/');
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // For example, "C:\docs\report.v2.docx" gives "report.v2", while ".docx" has its dot at
        // index 0 and is kept whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
