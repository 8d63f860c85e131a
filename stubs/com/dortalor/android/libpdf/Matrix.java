// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. An affine transform [a b c d e f] acting on row vectors
// (x' = a*x + c*y + e, y' = b*x + d*y + f); translate, scale and rotate act before what the
// matrix already holds, as in MuPDF.
package com.dortalor.android.libpdf;

public class Matrix {
	public float a, b, c, d, e, f;

	public Matrix(float a, float b, float c, float d, float e, float f) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
	}

	public Matrix(float sx, float sy) {
		this(sx, 0, 0, sy, 0, 0);
	}

	public Matrix() {
		this(1, 0, 0, 1, 0, 0);
	}

	public Matrix(Matrix m) {
		this(m.a, m.b, m.c, m.d, m.e, m.f);
	}

	public static Matrix Identity() {
		return new Matrix();
	}

	public static Matrix Scale(float sx, float sy) {
		return new Matrix(sx, 0, 0, sy, 0, 0);
	}

	public static Matrix Translate(float tx, float ty) {
		return new Matrix(1, 0, 0, 1, tx, ty);
	}

	public static Matrix Rotate(float degrees) {
		double rad = Math.toRadians(degrees);
		float s = (float) Math.sin(rad);
		float co = (float) Math.cos(rad);
		return new Matrix(co, s, -s, co, 0, 0);
	}

	/** Returns one * two: the result applies one first, then two. */
	public static Matrix Concat(Matrix one, Matrix two) {
		return new Matrix(
				one.a * two.a + one.b * two.c,
				one.a * two.b + one.b * two.d,
				one.c * two.a + one.d * two.c,
				one.c * two.b + one.d * two.d,
				one.e * two.a + one.f * two.c + two.e,
				one.e * two.b + one.f * two.d + two.f);
	}

	public Matrix concat(Matrix m) {
		Matrix r = Concat(this, m);
		a = r.a; b = r.b; c = r.c; d = r.d; e = r.e; f = r.f;
		return this;
	}

	private Matrix preConcat(Matrix m) {
		Matrix r = Concat(m, this);
		a = r.a; b = r.b; c = r.c; d = r.d; e = r.e; f = r.f;
		return this;
	}

	public Matrix scale(float sx, float sy) {
		return preConcat(Scale(sx, sy));
	}

	public Matrix scale(float s) {
		return scale(s, s);
	}

	public Matrix translate(float tx, float ty) {
		return preConcat(Translate(tx, ty));
	}

	public Matrix rotate(float degrees) {
		return preConcat(Rotate(degrees));
	}

	public Matrix invert() {
		float det = a * d - b * c;
		if (det == 0)
			return new Matrix(this);
		float ia = d / det, ib = -b / det, ic = -c / det, id = a / det;
		return new Matrix(ia, ib, ic, id, -(e * ia + f * ic), -(e * ib + f * id));
	}

	@Override
	public String toString() {
		return "[" + a + " " + b + " " + c + " " + d + " " + e + " " + f + "]";
	}
}
