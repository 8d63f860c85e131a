/*
 * Immutable value describing one laid-out line of text with its size, position, font sizes,
 * colours and style. The static copy builds a variant that can change only the text and
 * fontSizeChanged, carrying every other field over. equals, hashCode and toString cover all ten
 * fields.
 */
package com.pelveno.extract;

import com.dortalor.pdf.reader.presentation.translate.pdf.helper.FontStyle;
import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;

public final class TextLine {

    public final String text;

    public final float lineWidth;

    public final float lineHeight;

    public final float translationX;

    public final float translationY;

    public final float fontSize;

    /**
     * Kept separate from fontSize: copy may replace this value but carries fontSize over
     * unchanged.
     */
    public final float fontSizeChanged;

    public final float strokeColor;

    public final float fillColor;

    public final FontStyle fontStyle;

    /**
     * Rejects a null text or fontStyle through Intrinsics; the float values are stored as given,
     * with no range checks.
     */
    public TextLine(String text, float lineWidth, float lineHeight, float translationX, float translationY, float fontSize, float fontSizeChanged, float strokeColor, float fillColor, FontStyle fontStyle) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontStyle, "fontStyle");
        this.text = text;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
        this.translationX = translationX;
        this.translationY = translationY;
        this.fontSize = fontSize;
        this.fontSizeChanged = fontSizeChanged;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.fontStyle = fontStyle;
    }

    // Bit 1 of the mask keeps the old text, bit 64 keeps the old fontSizeChanged.
    public static TextLine copy(TextLine textLine, String text, float fontSizeChanged, int mask) {
        // Example: copy(line, "Hi", 12f, 64) yields text "Hi" and keeps line's old
        // fontSizeChanged. Mask 65 yields a field-for-field equal copy, and mask 0 takes both
        // arguments. Other mask bits have no effect.
        String newText = (mask & 1) != 0 ? textLine.text : text;
        float lineWidth = textLine.lineWidth;
        float lineHeight = textLine.lineHeight;
        float translationX = textLine.translationX;
        float translationY = textLine.translationY;
        float fontSize = textLine.fontSize;
        float newFontSizeChanged = (mask & 64) != 0 ? textLine.fontSizeChanged : fontSizeChanged;
        FontStyle fontStyle = textLine.fontStyle;
        // This check matters only when bit 1 is clear and the caller passed a null text; the
        // fontStyle comes from an existing line, whose constructor already checked it.
        Intrinsics.checkNotNullParameter(newText, "text");
        Intrinsics.checkNotNullParameter(fontStyle, "fontStyle");
        return new TextLine(newText, lineWidth, lineHeight, translationX, translationY, fontSize, newFontSizeChanged, textLine.strokeColor, textLine.fillColor, fontStyle);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLine)) {
            return false;
        }
        TextLine textLine = (TextLine) other;
        String text = textLine.text;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so such
        // values compare differently than they would with ==. fontStyle is compared by reference.
        if (Intrinsics.areEqual(this.text, text) && Float.compare(this.lineWidth, textLine.lineWidth) == 0 && Float.compare(this.lineHeight, textLine.lineHeight) == 0 && Float.compare(this.translationX, textLine.translationX) == 0 && Float.compare(this.translationY, textLine.translationY) == 0 && Float.compare(this.fontSize, textLine.fontSize) == 0 && Float.compare(this.fontSizeChanged, textLine.fontSizeChanged) == 0 && Float.compare(this.strokeColor, textLine.strokeColor) == 0 && Float.compare(this.fillColor, textLine.fillColor) == 0 && this.fontStyle == textLine.fontStyle) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in the same ten fields that equals compares, starting from text's hash times 31
        // and adding fontStyle's hash last.
        return this.fontStyle.hashCode() + StringFormatter.hashFloat(this.fillColor, StringFormatter.hashFloat(this.strokeColor, StringFormatter.hashFloat(this.fontSizeChanged, StringFormatter.hashFloat(this.fontSize, StringFormatter.hashFloat(this.translationY, StringFormatter.hashFloat(this.translationX, StringFormatter.hashFloat(this.lineHeight, StringFormatter.hashFloat(this.lineWidth, this.text.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "TextLine(text=" + this.text + ", lineWidth=" + this.lineWidth + ", lineHeight=" + this.lineHeight + ", translationX=" + this.translationX + ", translationY=" + this.translationY + ", fontSize=" + this.fontSize + ", fontSizeChanged=" + this.fontSizeChanged + ", strokeColor=" + this.strokeColor + ", fillColor=" + this.fillColor + ", fontStyle=" + this.fontStyle + ")";
    }
}
