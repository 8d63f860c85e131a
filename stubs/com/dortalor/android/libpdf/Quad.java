// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. Four corners of a piece of text in page space (upper/lower, left/right).
package com.dortalor.android.libpdf;

public class Quad {
	public float ul_x, ul_y;
	public float ur_x, ur_y;
	public float ll_x, ll_y;
	public float lr_x, lr_y;

	public Quad(float ul_x, float ul_y, float ur_x, float ur_y, float ll_x, float ll_y, float lr_x, float lr_y) {
		this.ul_x = ul_x;
		this.ul_y = ul_y;
		this.ur_x = ur_x;
		this.ur_y = ur_y;
		this.ll_x = ll_x;
		this.ll_y = ll_y;
		this.lr_x = lr_x;
		this.lr_y = lr_y;
	}

	/** The axis-aligned quad of a rectangle. */
	public Quad(Rect r) {
		this(r.x0, r.y0, r.x1, r.y0, r.x0, r.y1, r.x1, r.y1);
	}

	public Rect toRect() {
		float x0 = Math.min(Math.min(ul_x, ur_x), Math.min(ll_x, lr_x));
		float y0 = Math.min(Math.min(ul_y, ur_y), Math.min(ll_y, lr_y));
		float x1 = Math.max(Math.max(ul_x, ur_x), Math.max(ll_x, lr_x));
		float y1 = Math.max(Math.max(ul_y, ur_y), Math.max(ll_y, lr_y));
		return new Rect(x0, y0, x1, y1);
	}

	@Override
	public String toString() {
		return "[" + ul_x + " " + ul_y + " " + ur_x + " " + ur_y + " " + ll_x + " " + ll_y + " " + lr_x + " " + lr_y + "]";
	}
}
