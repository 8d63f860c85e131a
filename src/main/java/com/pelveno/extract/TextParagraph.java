/*
 * Immutable value pairing a paragraph's source text with the list of its lines and its translated
 * text. copy swaps in new lines or a new translation while always keeping the source text. equals
 * and hashCode compare all three parts.
 */
package com.pelveno.extract;

import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public final class TextParagraph {

    public final String text;
    /**
     * Raw list that the constructor does not null-check; equals, hashCode and toString tolerate
     * null here, but copy does not.
     */
    public final List textLines;
    public final String translatedText;

    public TextParagraph(String text, List textLines, String translatedText) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(translatedText, "translatedText");
        this.text = text;
        this.textLines = textLines;
        this.translatedText = translatedText;
    }

    // Bit 2 of the mask keeps the old text lines, bit 4 keeps the old translated text.
    public static TextParagraph copy(TextParagraph textParagraph, ArrayList list, String translatedText, int mask) {
        // Example: mask 2 keeps the old lines and uses the new translation, mask 6 returns an
        // equal copy, and mask 0 uses both arguments.
        List textLines = list;
        String text = textParagraph.text;
        if ((mask & 2) != 0) {
            textLines = textParagraph.textLines;
        }
        if ((mask & 4) != 0) {
            translatedText = textParagraph.translatedText;
        }
        Intrinsics.checkNotNullParameter(text, "text");
        // Fails on null lines in two cases: bit 2 is clear and the list argument is null, or bit 2
        // is set and the source paragraph was built with null lines.
        Intrinsics.checkNotNullParameter(textLines, "textLines");
        Intrinsics.checkNotNullParameter(translatedText, "translatedText");
        return new TextParagraph(text, textLines, translatedText);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextParagraph)) {
            return false;
        }
        TextParagraph textParagraph = (TextParagraph) other;
        String text = textParagraph.text;
        // Lines compare with List.equals, element by element in order, so TextLine.equals decides
        // whether two paragraphs' lines match.
        if (!Intrinsics.areEqual(this.text, text) || !Intrinsics.areEqual(this.textLines, textParagraph.textLines) || !Intrinsics.areEqual(this.translatedText, textParagraph.translatedText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (text hash times 31 plus the lines' hash) times 31, plus the translated text's
        // hash; Objects.hashCode gives 0 for null lines.
        return this.translatedText.hashCode() + (this.text.hashCode() * 31 + java.util.Objects.hashCode(this.textLines)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextParagraph(text=");
        sb.append(this.text);
        sb.append(", textLines=");
        sb.append(this.textLines);
        sb.append(", translatedText=");
        return StringFormatter.appendAndClose(sb, this.translatedText, ")");
    }
}
