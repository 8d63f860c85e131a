// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of plain
// text, which the file reader also hands every name it doesn't know; an .hwp file among those is
// read as Hangul Word Processor text with hwplib.
package com.dortalor.pdfreader.xs.fc.doc;

import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;
import com.dortalor.pdfreader.xs.system.IMainFrame;

import kr.dogfoot.hwplib.object.HWPFile;
import kr.dogfoot.hwplib.reader.HWPReader;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractMethod;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractor;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class TXTReader extends AbstractReader {
    private final String encoding;

    /** encoding may be null: the text's own mark, UTF-8, or the frame's default is used then. */
    public TXTReader(IControl control, String filePath, String encoding) {
        super(control, filePath);
        this.encoding = encoding;
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        DocumentModel model = new DocumentModel(MainConstant.APPLICATION_TYPE_WP);
        DocumentModel.Part body = model.addPart(file.getName());
        String text;
        if (file.getName().toLowerCase(Locale.ROOT).endsWith("hwp")) {
            HWPFile hwpFile = HWPReader.fromFile(file);
            if (hwpFile == null) {
                throw new IllegalStateException("not a HWP document: " + file);
            }
            text = TextExtractor.extract(hwpFile, TextExtractMethod.InsertControlTextBetweenParagraphText);
        } else {
            text = decode(Files.readAllBytes(file.toPath()));
        }
        checkAbort();
        for (String line : text.split("\r\n|\r|\n", -1)) {
            body.texts.add(line);
        }
        // A trailing line break leaves no paragraph after it.
        int last = body.texts.size() - 1;
        if (last > 0 && body.texts.get(last).isEmpty()) {
            body.texts.remove(last);
        }
        return model;
    }

    private String decode(byte[] bytes) {
        if (encoding != null) {
            return new String(bytes, Charset.forName(encoding));
        }
        if (bytes.length >= 3 && (bytes[0] & 0xff) == 0xef && (bytes[1] & 0xff) == 0xbb && (bytes[2] & 0xff) == 0xbf) {
            return new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xfe) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16LE);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xfe && (bytes[1] & 0xff) == 0xff) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException notUtf8) {
            IMainFrame frame = control.getMainFrame();
            String fallback = frame != null ? frame.getTXTDefaultEncode() : null;
            Charset charset = fallback != null && Charset.isSupported(fallback)
                    ? Charset.forName(fallback) : StandardCharsets.ISO_8859_1;
            return new String(bytes, charset);
        }
    }
}
