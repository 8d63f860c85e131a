/*
 * Places translated paragraph text at the positions of the original PDF text lines and rewrites a
 * page with it. fitParagraphs splits each translation into at most as many chunks as the paragraph
 * has lines and pairs chunk i with line i. It picks a size for each chunk that fits the
 * paragraph's widest original line, then makes a second pass over all resulting lines keyed on the
 * smallest fitted size. writeTextOnPage runs that fitting under the document's lock, strips the
 * old text operators from the page through PdfTextExtractor, and appends the fitted lines in the
 * chosen font.
 */
package com.ralrono.pdftext;

import com.dortalor.pdf.reader.presentation.translate.pdf.helper.LanguageCode;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdfwriter.ContentStreamWriter;
import kotlin.jvm.internal.Intrinsics;
import com.app.logging.LoggerHolder;
import com.ralrono.logging.AppLogger;
import com.core.translate.LanguageCodeSwitchMap;
import com.pelveno.extract.TextLine;
import com.pelveno.extract.TextParagraph;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

/**
 * Spreads the translated text of each paragraph over its original text lines and fits the
 * font size of every line to the widest original line.
 */
public final class ParagraphFontFitter {
    public final PDDocument document;
    /**
     * Decides how a translation is split into words when its paragraph has several lines.
     */
    public final LanguageCode languageCode;
    public final Lazy lazyMetrics;
    public final Lazy lazyBounds;
    /**
     * Font used both to measure and to draw the lines; when it is left null, writeTextOnPage uses
     * Helvetica.
     */
    public PDFont font;

    public ParagraphFontFitter(PDDocument document, LanguageCode languageCode) {
        this.document = document;
        this.languageCode = languageCode;
        this.lazyMetrics = kotlin.LazyKt.lazy(PdfTextExtractor::new);
        this.lazyBounds = kotlin.LazyKt.lazy(FontFileResolver::new);
    }

    /**
     * Returns new paragraph copies. Paragraphs with empty source text or no lines are dropped
     * entirely. newFont must be non-null once any paragraph survives that filter, or
     * checkNotNullParameter throws.
     */
    public final ArrayList fitParagraphs(List paragraphs, PDFont newFont) {
        ArrayList fittedParagraphs = new ArrayList();
        ArrayList nonEmptyParagraphs = new ArrayList();
        for(Object rawParagraph: paragraphs) {
            TextParagraph textParagraph = (TextParagraph)rawParagraph;
            if(textParagraph.text.length() > 0 && !textParagraph.textLines.isEmpty()) {
                nonEmptyParagraphs.add(rawParagraph);
            }
        }
        for(Object rawParagraph: nonEmptyParagraphs) {
            TextParagraph paragraph = (TextParagraph)rawParagraph;
            Intrinsics.checkNotNullParameter(paragraph, "textParagraph");
            LanguageCode languageCode = this.languageCode;
            Intrinsics.checkNotNullParameter(newFont, "newFont");
            List lines = paragraph.textLines;
            int textLineSize = lines.size();
            ArrayList fittedLines = new ArrayList();
            List lineTexts = new ArrayList();
            // With no translation the chunk list stays empty, so the paragraph comes out with no
            // lines at all.
            if(textLineSize != 0) {
                String translatedText = paragraph.translatedText;
                if(translatedText != null && translatedText.length() != 0) {
                    // A single line takes the whole translation as one chunk, however long; only
                    // the size fit below keeps it inside the width.
                    if(textLineSize == 1) {
                        if(translatedText.length() == 0) {
                            translatedText = " ";
                        }
                        lineTexts = CollectionsKt.listOf(translatedText);
                    }
                    else {
                        String pattern;
                        // For the language that the switch map sends to case 1, the text is cut at
                        // zero-width boundaries between Han, Hiragana and Katakana runs, so no
                        // characters are dropped. Every other language is cut on runs of
                        // whitespace.
                        switch(LanguageCodeSwitchMap.$SwitchMap$com$dortalor$pdf$reader$presentation$translate$pdf$helper$LanguageCode[languageCode.ordinal()]) {
                            case 1: {
                                pattern = "(?<=\\p{IsHan})(?=\\p{IsHiragana})|(?<=\\p{IsHiragana})(?=\\p{IsKatakana})|(?<=\\p{IsKatakana})(?=\\p{IsHan})";
                                break;
                            }
                            default: {
                                pattern = "\\s+";
                                break;
                            }
                        }
                        List words = new Regex(pattern).split(translatedText, 0);
                        // Rounding up keeps the chunk count at or below the line count. For
                        // example, 7 words over 3 lines gives 3 per line and chunks of 3, 3 and 1
                        // words, while 4 words over 3 lines gives 2 per line and only two chunks.
                        int wordsPerLine = (int)Math.ceil(((double)words.size()) / ((double)textLineSize));
                        StringBuilder chunkBuilder = new StringBuilder();
                        int wordCount = 0;
                        for(Object word: words) {
                            if(wordCount >= wordsPerLine) {
                                String chunk = chunkBuilder.toString();
                                Intrinsics.checkNotNullExpressionValue(chunk, "toString(...)");
                                // trim characters up to ' ' from both ends
                                int end = chunk.length() - 1;
                                int start = 0;
                                int phase = 0;
                                // Characters at or below the space code count as blank. Phase 0
                                // walks start forward and phase 1 walks end back, so an all-blank
                                // chunk becomes the empty string.
                                while(start <= end) {
                                    boolean isBlank = Intrinsics.compare(chunk.charAt((phase == 0 ? start : end)), 0x20) <= 0;
                                    if(phase == 0) {
                                        if(!isBlank) {
                                            phase = 1;
                                        }
                                        else {
                                            ++start;
                                        }
                                    }
                                    else {
                                        if(!isBlank) {
                                            break;
                                        }
                                        --end;
                                    }
                                }
                                lineTexts.add(chunk.subSequence(start, end + 1).toString());
                                chunkBuilder.setLength(0);
                                wordCount = 0;
                            }
                            chunkBuilder.append(((String)word));
                            // Every word is followed by one space, including the script-boundary
                            // pieces, so rejoined Han, Hiragana and Katakana pieces gain spaces
                            // between them.
                            chunkBuilder.append(" ");
                            ++wordCount;
                        }
                        if(chunkBuilder.length() > 0) {
                            String lastChunk = chunkBuilder.toString();
                            Intrinsics.checkNotNullExpressionValue(lastChunk, "toString(...)");
                            int lastEnd = lastChunk.length() - 1;
                            int lastStart = 0;
                            boolean trimmingEnd = false;
                            while(lastStart <= lastEnd) {
                                boolean isBlank = Intrinsics.compare(lastChunk.charAt((trimmingEnd ? lastEnd : lastStart)), 0x20) <= 0;
                                if(!trimmingEnd) {
                                    if(!isBlank) {
                                        trimmingEnd = true;
                                    }
                                    else {
                                        ++lastStart;
                                    }
                                }
                                else {
                                    if(!isBlank) {
                                        break;
                                    }
                                    --lastEnd;
                                }
                            }
                            lineTexts.add(lastChunk.subSequence(lastStart, lastEnd + 1).toString());
                        }
                    }
                }
            }
            // The target width for every chunk is the widest original line in the paragraph.
            Iterator it = lines.iterator();
            Float maxLineWidth;
            if(!it.hasNext()) {
                maxLineWidth = null;
            }
            else {
                float currentMax = ((TextLine)it.next()).lineWidth;
                while(it.hasNext()) {
                    currentMax = Math.max(currentMax, ((TextLine)it.next()).lineWidth);
                }
                maxLineWidth = currentMax;
            }
            float width = (maxLineWidth == null ? 0.0f : maxLineWidth.floatValue());
            int pairCount = lines.size();
            int textCount = lineTexts.size();
            // Original lines left without a chunk are dropped, as the third line is in the case of
            // 4 words over 3 lines.
            if(pairCount > textCount) {
                pairCount = textCount;
            }
            int i = 0;
            while(i < pairCount) {
                try {
                    TextLine seed = ((TextLine)lines.get(i));
                    TextLine candidate = TextLine.copy(seed, null, 0.0f, 0x3FF);
                    String layoutText = (String)lineTexts.get(i);
                    float fontSize = candidate.fontSize;
                    Intrinsics.checkNotNullParameter(layoutText, "text");
                    // getStringWidth works in thousandths per point of font size, so dividing by
                    // 1000 gives the width at size 1. Surrounding spaces are left out of the
                    // measurement.
                    float textWidth = newFont.getStringWidth(layoutText.trim()) / 1000.0f;
                    // The size is the one that would fill the width, capped at the line's own size
                    // so text never grows. Width 200 and a measured 4.0 give 50, which is capped
                    // to an original 12. An empty trimmed chunk measures 0, which gives Infinity
                    // and so the original size, or NaN when the width is also 0.
                    candidate = TextLine.copy(candidate, layoutText, Math.min(width / textWidth, fontSize), 0x3BE);
                    fittedLines.add(candidate);
                }
                catch(Exception e) {
                    LoggerHolder.ErrorReporter.error(e);
                }
                ++i;
            }
            fittedParagraphs.add(paragraph.copy(paragraph.text, fittedLines, paragraph.translatedText));
        }
        ArrayList adjustedParagraphs = new ArrayList();
        ArrayList allLines = new ArrayList();
        for(Object fittedParagraph: fittedParagraphs) {
            CollectionsKt.addAll(allLines, ((TextParagraph)fittedParagraph).textLines);
        }
        // Finds the line with the smallest fitted size across all paragraphs. On ties the first
        // line is kept, because the current minimum is replaced only when it is strictly larger.
        // The result is null when no line survived.
        Iterator lineIterator = allLines.iterator();
        Object smallest;
        if(!lineIterator.hasNext()) {
            smallest = null;
        }
        else {
            smallest = lineIterator.next();
            if(lineIterator.hasNext()) {
                float minSize = ((TextLine)smallest).fontSizeChanged;
                do {
                    Object next = lineIterator.next();
                    float nextSize = ((TextLine)next).fontSizeChanged;
                    if(Float.compare(minSize, nextSize) > 0) {
                        smallest = next;
                        minSize = nextSize;
                    }
                }
                while(lineIterator.hasNext());
            }
        }
        TextLine minTextLine = (TextLine)smallest;
        for(Object fittedParagraph: fittedParagraphs) {
            List paragraphLines = ((TextParagraph)fittedParagraph).textLines;
            ArrayList adjustedLines = new ArrayList(paragraphLines.size());
            for(Object rawLine: paragraphLines) {
                Object[] logArgs = new Object[4];
                TextLine line = (TextLine)rawLine;
                AppLogger logger = LoggerHolder.ErrorReporter;
                logger.setTag("TextWritingHelper");
                logArgs[0] = line.fontSize;
                logArgs[1] = line.fontSizeChanged;
                logArgs[2] = line.fontSizeChanged / line.fontSize;
                logArgs[3] = line.text;
                logger.debug("[%s,%s, %s] %s", logArgs);
                // Lines are matched against the smallest one with TextLine.equals, and only
                // matching lines take the rescaling branch.
                if(!line.equals(minTextLine)) {
                    adjustedLines.add(TextLine.copy(line, null, 0.0f, 0x3FF));
                }
                else {
                    // The size is the smallest line's fitted-to-original ratio times this line's
                    // original size. For example, a fitted 9 over an original 12 gives 0.75, and
                    // 0.75 times 12 gives 9.
                    adjustedLines.add(TextLine.copy(line, null, minTextLine.fontSizeChanged / minTextLine.fontSize * line.fontSize, 0x3BF));
                }
            }
            adjustedParagraphs.add(((TextParagraph)fittedParagraph).copy(((TextParagraph)fittedParagraph).text, adjustedLines, ((TextParagraph)fittedParagraph).translatedText));
        }
        fittedParagraphs.clear();
        return adjustedParagraphs;
    }

    /**
     * Replaces the text of the page with the translated paragraphs: the page's own text operators
     * (and those of its forms and tiling patterns) are removed, then each fitted line is written
     * where its original line stood, in the font set on this helper (Helvetica when none is).
     * Pages are written one at a time, as they share the document.
     */
    public final void writeTextOnPage(int pageIndex, List paragraphs) throws IOException {
        synchronized (document) {
            PDPage page = document.getPage(pageIndex);
            PDFont pageFont = font != null ? font : PDType1Font.HELVETICA;
            // Fitting measures with the same font that will draw the text, so the computed widths
            // match what is shown.
            ArrayList fitted = fitParagraphs(paragraphs, pageFont);
            // All of the page's tokens are read into memory before its contents are replaced,
            // because setContents discards the old streams.
            ArrayList tokens = PdfTextExtractor.collectNonTextTokens(page);
            PDStream contents = new PDStream(document);
            // The kept tokens are written Flate-compressed into one new stream, which replaces all
            // of the page's former content streams.
            OutputStream out = contents.createOutputStream(com.tom_roush.pdfbox.cos.COSName.FLATE_DECODE);
            try {
                new ContentStreamWriter(out).writeTokens(tokens);
            } finally {
                out.close();
            }
            page.setContents(contents);
            // Only the page's forms and tiling patterns are rewritten here; its own content was
            // handled just above.
            PdfTextExtractor.removeText(page.getResources());
            // Needed to turn the top-down line positions into PDF coordinates, which grow upward
            // from the bottom of the page.
            float pageHeight = page.getMediaBox().getHeight();
            // Appending with compression and a reset context wraps the kept content, so its
            // graphics state changes do not carry into the new text.
            PDPageContentStream stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true);
            try {
                for (Object paragraph : fitted) {
                    for (Object item : ((TextParagraph) paragraph).textLines) {
                        TextLine line = (TextLine) item;
                        // Uses the fitted size when it is positive and finite, and otherwise the
                        // original size, so an Infinity or NaN from the fit falls back to the
                        // original.
                        float size = line.fontSizeChanged > 0 && !Float.isInfinite(line.fontSizeChanged) ? line.fontSizeChanged : line.fontSize;
                        // Blank lines are skipped, as is any line whose size is zero, negative or
                        // NaN.
                        if (line.text.trim().isEmpty() || !(size > 0)) {
                            continue;
                        }
                        stream.beginText();
                        stream.setFont(pageFont, size);
                        // For example, a media box 792 high and a translationY of 100 put the text
                        // at y 692. The offset is relative to the text origin, which beginText
                        // resets.
                        stream.newLineAtOffset(line.translationX, pageHeight - line.translationY);
                        stream.showText(line.text);
                        stream.endText();
                    }
                }
            } finally {
                stream.close();
            }
        }
    }
}
