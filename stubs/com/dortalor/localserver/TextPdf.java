// Part of the local replacement servers (see LocalServers): lays text out on A4 pages as a PDF with
// pdfbox-android (plain Java for writing), in a TrueType font this machine has, or Helvetica when
// none is found.
package com.dortalor.localserver;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class TextPdf {
    private static final float MARGIN = 50f;
    private static final float FONT_SIZE = 11f;
    private static final float LEADING = 15f;

    private TextPdf() {
    }

    /** A font file of this machine: the localserver.font property, else a sans font found on disk. */
    static File machineFont() {
        String configured = System.getProperty("localserver.font");
        if (configured != null && new File(configured).isFile()) {
            return new File(configured);
        }
        String[] known = {
                "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
                "/usr/share/fonts/truetype/liberation/LiberationSans-Regular.ttf",
                "/usr/share/fonts/truetype/noto/NotoSans-Regular.ttf",
                "/system/fonts/Roboto-Regular.ttf",
                "/System/Library/Fonts/Supplemental/Arial.ttf",
                "C:\\Windows\\Fonts\\arial.ttf"};
        for (String path : known) {
            if (new File(path).isFile()) {
                return new File(path);
            }
        }
        List<File> all = machineFonts();
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every .ttf file under the machine's usual font folders. */
    static List<File> machineFonts() {
        List<File> found = new ArrayList<>();
        for (String dir : new String[]{"/usr/share/fonts", "/usr/local/share/fonts", "/system/fonts", "/Library/Fonts", "C:\\Windows\\Fonts"}) {
            collect(new File(dir), found);
        }
        return found;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, found);
            } else if (f.getName().toLowerCase().endsWith(".ttf")) {
                found.add(f);
            }
        }
    }

    /** Writes the paragraphs, wrapped to the page width; a null paragraph starts a new page. */
    static byte[] write(List<String> paragraphs) throws IOException {
        try (PDDocument document = new PDDocument()) {
            File fontFile = machineFont();
            PDFont font = fontFile != null ? PDType0Font.load(document, fontFile) : PDType1Font.HELVETICA;
            PDRectangle size = PDRectangle.A4;
            float width = size.getWidth() - 2 * MARGIN;
            PDPage page = null;
            PDPageContentStream stream = null;
            float y = 0;
            try {
                for (String paragraph : paragraphs) {
                    if (paragraph == null) {
                        y = MARGIN - 1; // forces a new page before the next line
                        continue;
                    }
                    for (String line : wrap(printable(font, paragraph), font, width)) {
                        if (stream == null || y < MARGIN) {
                            if (stream != null) {
                                stream.endText();
                                stream.close();
                            }
                            page = new PDPage(size);
                            document.addPage(page);
                            stream = new PDPageContentStream(document, page);
                            stream.beginText();
                            stream.setFont(font, FONT_SIZE);
                            y = size.getHeight() - MARGIN;
                            stream.newLineAtOffset(MARGIN, y);
                        } else {
                            stream.newLineAtOffset(0, -LEADING);
                        }
                        stream.showText(line);
                        y -= LEADING;
                    }
                }
                if (stream == null) {
                    document.addPage(new PDPage(size));
                } else {
                    stream.endText();
                    stream.close();
                    stream = null;
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** Drops control characters and replaces those the font cannot show with '?'. */
    private static String printable(PDFont font, String text) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            if (cp == '\t') {
                sb.append("    ");
                return;
            }
            if (Character.isISOControl(cp)) {
                return;
            }
            String s = new String(Character.toChars(cp));
            try {
                font.encode(s);
                sb.append(s);
            } catch (IOException | IllegalArgumentException e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }

    private static List<String> wrap(String text, PDFont font, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ", -1)) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.getStringWidth(candidate) / 1000f * FONT_SIZE > width) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(candidate);
            }
            while (font.getStringWidth(line.toString()) / 1000f * FONT_SIZE > width && line.length() > 1) {
                int cut = line.length() - 1;
                while (cut > 1 && font.getStringWidth(line.substring(0, cut)) / 1000f * FONT_SIZE > width) {
                    cut--;
                }
                lines.add(line.substring(0, cut));
                line = new StringBuilder(line.substring(cut));
            }
        }
        lines.add(line.toString());
        return lines;
    }
}
