/*
 * Holds a text string together with a page number and the groups of quads found for it.
 * cachedInstance is a single static slot shared by all callers.
 */
package com.ralrono.pdfview;

import com.dortalor.android.libpdf.Quad;

public final class PageQuads {
    public static PageQuads cachedInstance = null;

    public final int page;
    public final Quad[][] quads;
    public final String text;

    public PageQuads(String text, int page, Quad[][] quads) {
        this.text = text;
        this.page = page;
        this.quads = quads;
    }
}
