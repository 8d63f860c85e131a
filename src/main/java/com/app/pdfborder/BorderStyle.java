/*
 * Reads and writes a PDF border style dictionary, supplying defaults when an entry is absent. The
 * rectangle and dash getters write their default array into the dictionary when it is missing, so
 * reading can change the dictionary. Style falls back to "S", the same value as STYLE_SOLID, and
 * line width falls back to 1.0. getPdfObject returns the same dictionary that every getter and
 * setter works on.
 */
package com.app.pdfborder;

import com.app.pdfcolor.ColorSpaceType;
import com.app.pdfcolor.ColorSpaceValue;
import com.app.pdfcommon.PdfObjectProvider;
import com.app.pdfgraphics.DashPattern;
import com.app.pdfobject.PdfArray;
import com.app.pdfobject.PdfDictionary;
import com.app.pdfobject.PdfFloat;
import com.app.pdfobject.PdfInteger;
import com.app.pdfobject.PdfName;

public class BorderStyle implements PdfObjectProvider {
    public static final String STYLE_DASHED = "D";
    public static final String STYLE_SOLID = "S";
    private final PdfDictionary dictionary;

    public BorderStyle() {
        this.dictionary = new PdfDictionary();
    }

    @Override
    public PdfDictionary getPdfObject() {
        return this.dictionary;
    }

    public ColorSpaceValue getRectangle() {
        // Throws ClassCastException if the entry exists but is not an array.
        PdfArray pdfArray = (PdfArray) this.dictionary.getItem(PdfName.RECTANGLE);
        if (pdfArray == null) {
            pdfArray = new PdfArray();
            // A missing rectangle is stored as three copies of the same default component, so
            // later reads and output of the dictionary see that array too.
            PdfInteger defaultComponent = PdfInteger.DEFAULT_COMPONENT;
            pdfArray.add(defaultComponent);
            pdfArray.add(defaultComponent);
            pdfArray.add(defaultComponent);
            this.dictionary.setItem(PdfName.RECTANGLE, pdfArray);
        }
        // The colour space type is always DEFAULT, whatever names the stored array holds.
        return new ColorSpaceValue(pdfArray.toFloatArray(), ColorSpaceType.DEFAULT);
    }

    public String getStyle() {
        String style = this.dictionary.getString(PdfName.STYLE);
        return style == null ? "S" : style;
    }

    public float getLineWidth() {
        return this.dictionary.getFloat(PdfName.LINE_WIDTH, 1.0f);
    }

    public DashPattern getDashes() {
        PdfArray pdfArray = (PdfArray) this.dictionary.getItem(PdfName.DASHES);
        if (pdfArray == null) {
            pdfArray = new PdfArray();
            pdfArray.add(PdfInteger.DEFAULT_DASH);
            this.dictionary.setItem(PdfName.DASHES, pdfArray);
        }
        // The stored array is wrapped as the only element of a new outer array, which is passed to
        // DashPattern together with 0; the stored entry is left unchanged.
        PdfArray dashArray = new PdfArray();
        dashArray.add(pdfArray);
        return new DashPattern(dashArray, 0);
    }

    public void setRectangle(ColorSpaceValue colorSpaceValue) {
        PdfArray pdfArray;
        if (colorSpaceValue != null) {
            pdfArray = new PdfArray();
            pdfArray.objects.clear();
            // Components are written as floats in order, and the space name, when present, is
            // added after them; a null value passes null to setItem.
            for (float component : colorSpaceValue.components) {
                pdfArray.add(new PdfFloat(component));
            }
            PdfName pdfName = colorSpaceValue.spaceName;
            if (pdfName != null) {
                pdfArray.add(pdfName);
            }
        } else {
            pdfArray = null;
        }
        this.dictionary.setItem(PdfName.RECTANGLE, pdfArray);
    }

    public void setStyle(String style) {
        this.dictionary.setString(PdfName.STYLE, style);
    }

    public void setLineWidth(float lineWidth) {
        this.dictionary.setFloat(PdfName.LINE_WIDTH, lineWidth);
    }

    public void setDashes(PdfArray pdfArray) {
        if (pdfArray == null) {
            pdfArray = null;
        }
        this.dictionary.setItem(PdfName.DASHES, pdfArray);
    }

    /**
     * Keeps the given dictionary without copying it, so every setter changes the caller's
     * dictionary.
     */
    public BorderStyle(PdfDictionary pdfDictionary) {
        this.dictionary = pdfDictionary;
    }
}
