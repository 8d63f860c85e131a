// Local replacement of the HWP conversion server (the app's BaseConvertFileDortalorUrl, a
// placeholder host that can't be had): POST /convert, multipart with "file", "output_name",
// "output_format" and an optional "password", answers {"status", "download_url", "output_name"};
// GET of that link downloads the converted file. It reads the .hwp sent with hwplib and writes
// its text as a PDF with pdfbox-android. Requests carry the translate token, as the app's
// TranslateOkHttp client sends it.
package com.dortalor.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kr.dogfoot.hwplib.object.HWPFile;
import kr.dogfoot.hwplib.reader.HWPReader;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractMethod;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class HwpServer {
    /** Converted files by download id, kept while the server runs. */
    private static final Map<String, byte[]> CONVERTED = new ConcurrentHashMap<>();

    private HwpServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/convert", exchange -> LocalServers.handle(exchange, "POST", HwpServer::convert));
        server.createContext("/download/", exchange -> LocalServers.handle(exchange, "GET", HwpServer::download));
    }

    private static void convert(HttpExchange exchange) throws IOException {
        if (!HttpSupport.checkToken(exchange, ConvertServer.TOKEN_SECRET)) {
            return;
        }
        Map<String, HttpSupport.Part> parts = HttpSupport.readMultipart(exchange);
        HttpSupport.Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            HttpSupport.sendError(exchange, 400, "FILE_REQUIRED", "No file part");
            return;
        }
        String format = parts.containsKey("output_format") ? parts.get("output_format").text().trim() : "";
        if (!format.isEmpty() && !format.equalsIgnoreCase("pdf")) {
            HttpSupport.sendError(exchange, 400, "UNSUPPORTED_FORMAT", "Only pdf output is served");
            return;
        }
        String outputName = parts.containsKey("output_name") ? parts.get("output_name").text().trim() : "";
        if (outputName.isEmpty()) {
            outputName = HttpSupport.baseName(file.fileName, "document");
        }
        String text;
        try {
            HWPFile hwp = HWPReader.fromInputStream(new ByteArrayInputStream(file.data));
            text = TextExtractor.extract(hwp, TextExtractMethod.InsertControlTextBetweenParagraphText);
        } catch (Exception e) {
            HttpSupport.sendError(exchange, 422, "INVALID_HWP_FILE", "Not a readable HWP document: " + e.getMessage());
            return;
        }
        byte[] pdf = TextPdf.write(Arrays.asList(text.split("\\r?\\n", -1)));
        String id = UUID.randomUUID().toString();
        String fileName = outputName + ".pdf";
        CONVERTED.put(id, pdf);
        String host = exchange.getRequestHeaders().getFirst("Host");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "success");
        body.put("download_url", "http://" + host + "/download/" + id + "/"
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        body.put("output_name", fileName);
        HttpSupport.sendJson(exchange, 200, body);
    }

    private static void download(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        // /download/<id>/<name>
        byte[] pdf = path.length >= 3 ? CONVERTED.get(path[2]) : null;
        if (pdf == null) {
            HttpSupport.sendError(exchange, 404, "NOT_FOUND", "No converted file here");
            return;
        }
        String name = path.length >= 4 ? URLDecoder.decode(path[3], StandardCharsets.UTF_8.name()) : "converted.pdf";
        HttpSupport.sendFile(exchange, "application/pdf", name, pdf);
    }
}
