// Local replacement of the Word/PDF conversion server (the app's BaseConvertFileUrl, a placeholder
// host that can't be had): POST api/v1/convertWordToPDF and api/v1/convertPDFToWord, multipart
// with a "file" part (and a "password" part for a locked PDF). It converts the file sent: Word to
// PDF by Apache POI (docx, and doc through poi-scratchpad) and pdfbox-android, PDF to Word by
// pdfbox-android's text stripper and POI. Requests carry the translate token, as the app's
// TranslateOkHttp client sends it.
package com.dortalor.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Only the text of the file sent is carried across: Word to PDF gathers paragraph and table-row
 * strings and hands them to TextPdf, and PDF to Word builds a .docx from each page's stripped text
 * lines. Each handler checks the bearer token first, then reads the multipart body, and answers
 * with a 400, 401 or 422 JSON error before any file is sent.
 */
final class ConvertServer {
    static final String TOKEN_SECRET = "TRANSLATE_API_JWT_SECRET_PLACEHOLDER";
    static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    private ConvertServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/api/v1/convertWordToPDF", exchange -> LocalServers.handle(exchange, "POST", ConvertServer::wordToPdf));
        server.createContext("/api/v1/convertPDFToWord", exchange -> LocalServers.handle(exchange, "POST", ConvertServer::pdfToWord));
    }

    private static void wordToPdf(HttpExchange exchange) throws IOException {
        if (!HttpSupport.checkToken(exchange, TOKEN_SECRET)) {
            return;
        }
        HttpSupport.Part file = HttpSupport.readMultipart(exchange).get("file");
        if (file == null || file.data.length == 0) {
            HttpSupport.sendError(exchange, 400, "FILE_REQUIRED", "No file part");
            return;
        }
        List<String> paragraphs;
        try {
            paragraphs = wordParagraphs(file.data);
        } catch (Exception e) {
            HttpSupport.sendError(exchange, 422, "INVALID_WORD_FILE", "Not a Word document: " + e.getMessage());
            return;
        }
        String name = HttpSupport.baseName(file.fileName, "document") + ".pdf";
        HttpSupport.sendFile(exchange, "application/pdf", name, TextPdf.write(paragraphs));
    }

    /** The text of a .docx (paragraphs and table rows in body order) or of a .doc. */
    static List<String> wordParagraphs(byte[] data) throws IOException {
        List<String> paragraphs = new ArrayList<>();
        // A .docx is a ZIP archive, whose bytes start with "PK"; anything else, a one-byte body
        // included, goes to the .doc reader, and any failure there becomes the 422 reply.
        boolean ooxml = data.length > 1 && data[0] == 'P' && data[1] == 'K';
        if (ooxml) {
            try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(data))) {
                for (IBodyElement element : document.getBodyElements()) {
                    if (element instanceof XWPFParagraph) {
                        XWPFParagraph paragraph = (XWPFParagraph) element;
                        if (paragraph.isPageBreak() && !paragraphs.isEmpty()) {
                            // A null entry goes before a page-break paragraph, but never at the
                            // head of the list.
                            paragraphs.add(null);
                        }
                        paragraphs.add(paragraph.getText());
                    } else if (element instanceof XWPFTable) {
                        for (XWPFTableRow row : ((XWPFTable) element).getRows()) {
                            StringBuilder line = new StringBuilder();
                            for (XWPFTableCell cell : row.getTableCells()) {
                                if (line.length() > 0) {
                                    line.append(" | ");
                                }
                                line.append(cell.getText());
                            }
                            paragraphs.add(line.toString());
                        }
                    }
                }
            }
        } else {
            try (HWPFDocument document = new HWPFDocument(new ByteArrayInputStream(data));
                 WordExtractor extractor = new WordExtractor(document)) {
                for (String paragraph : extractor.getParagraphText()) {
                    paragraphs.add(paragraph.replace("\r", "").replace("\n", ""));
                }
            }
        }
        return paragraphs;
    }

    private static void pdfToWord(HttpExchange exchange) throws IOException {
        if (!HttpSupport.checkToken(exchange, TOKEN_SECRET)) {
            return;
        }
        Map<String, HttpSupport.Part> parts = HttpSupport.readMultipart(exchange);
        HttpSupport.Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            HttpSupport.sendError(exchange, 400, "FILE_REQUIRED", "No file part");
            return;
        }
        String password = parts.containsKey("password") ? parts.get("password").text() : "";
        byte[] docx;
        try (PDDocument pdf = PDDocument.load(file.data, password)) {
            pdf.setAllSecurityToBeRemoved(true);
            docx = docx(pdf);
        } catch (InvalidPasswordException e) {
            HttpSupport.sendError(exchange, 401, "INVALID_PASSWORD", "The PDF is locked and the password is wrong");
            return;
        } catch (IOException e) {
            HttpSupport.sendError(exchange, 422, "INVALID_PDF_FILE", "Not a PDF: " + e.getMessage());
            return;
        }
        String name = HttpSupport.baseName(file.fileName, "document") + ".docx";
        HttpSupport.sendFile(exchange, DOCX, name, docx);
    }

    /** One Word paragraph per line of each page's text, a page break between pages. */
    private static byte[] docx(PDDocument pdf) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setSortByPosition(true);
        try (XWPFDocument document = new XWPFDocument()) {
            int pages = pdf.getNumberOfPages();
            for (int page = 1; page <= pages; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                String[] lines = stripper.getText(pdf).split("\\r?\\n");
                for (int i = 0; i < lines.length; i++) {
                    XWPFRun run = document.createParagraph().createRun();
                    run.setText(lines[i]);
                    // The page break rides on the last line of every page but the final one; a
                    // page with no text still splits to one empty line, so it gets one paragraph
                    // and keeps its break.
                    if (i == lines.length - 1 && page < pages) {
                        run.addBreak(BreakType.PAGE);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.write(out);
            return out.toByteArray();
        }
    }
}
