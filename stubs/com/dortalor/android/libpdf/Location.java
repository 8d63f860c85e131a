// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A place in a document: chapter, page, and a point on the page.
package com.dortalor.android.libpdf;

public class Location {
	public final int chapter;
	public final int page;
	public final float x;
	public final float y;

	public Location(int chapter, int page) {
		this(chapter, page, Float.NaN, Float.NaN);
	}

	public Location(int chapter, int page, float x, float y) {
		this.chapter = chapter;
		this.page = page;
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return "Location(chapter=" + chapter + ", page=" + page + ")";
	}
}
