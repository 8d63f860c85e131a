// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A point in page space (top left origin, y down).
package com.dortalor.android.libpdf;

public class Point {
	public float x;
	public float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Point(Point p) {
		this(p.x, p.y);
	}

	public Point transform(Matrix m) {
		float tx = x * m.a + y * m.c + m.e;
		float ty = x * m.b + y * m.d + m.f;
		x = tx;
		y = ty;
		return this;
	}

	@Override
	public String toString() {
		return "[" + x + " " + y + "]";
	}
}
