// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. One page of a Document.
package com.dortalor.android.libpdf;

public abstract class Page {
	/** The page's size in points, origin at the top left: (0, 0, width, height). */
	public abstract Rect getBounds();

	public abstract StructuredText toStructuredText();

	/** Each hit is the quads (one per line) of one occurrence of needle. */
	public Quad[][] search(String needle) {
		return toStructuredText().search(needle);
	}

	public abstract Link[] getLinks();

	/** Draws the page, transformed by ctm (points to pixels), onto the device's bitmap. */
	public abstract void run(AndroidDrawDevice device, Matrix ctm, Cookie cookie);

	public void destroy() {
	}
}
