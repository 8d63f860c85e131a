// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A rectangle in page space: origin at the top left, y going down, in points.
package com.dortalor.android.libpdf;

import android.graphics.RectF;

public class Rect {
	public float x0;
	public float y0;
	public float x1;
	public float y1;

	public Rect() {
	}

	public Rect(float x0, float y0, float x1, float y1) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
	}

	public Rect(Rect r) {
		this(r.x0, r.y0, r.x1, r.y1);
	}

	public boolean contains(float x, float y) {
		if (isEmpty())
			return false;
		return x >= x0 && x < x1 && y >= y0 && y < y1;
	}

	public boolean isEmpty() {
		return x0 >= x1 || y0 >= y1;
	}

	public Rect union(Rect r) {
		if (isEmpty()) {
			x0 = r.x0; y0 = r.y0; x1 = r.x1; y1 = r.y1;
		} else if (!r.isEmpty()) {
			x0 = Math.min(x0, r.x0);
			y0 = Math.min(y0, r.y0);
			x1 = Math.max(x1, r.x1);
			y1 = Math.max(y1, r.y1);
		}
		return this;
	}

	public RectF toRectF() {
		return new RectF(x0, y0, x1, y1);
	}

	@Override
	public String toString() {
		return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
	}
}
