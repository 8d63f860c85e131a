// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. Colour parameters packed into one int as MuPDF does: the rendering
// intent in the low bits, then black point compensation, overprint and overprint mode.
package com.dortalor.android.libpdf;

public final class ColorParams {
	public enum RenderingIntent {
		PERCEPTUAL,
		RELATIVE_COLORIMETRIC,
		SATURATION,
		ABSOLUTE_COLORIMETRIC
	}

	public static final int BP = 32;
	public static final int OP = 64;
	public static final int OPM = 128;

	private ColorParams() {
	}

	public static int pack(RenderingIntent ri, boolean bp, boolean op, boolean opm) {
		return ri.ordinal() | (bp ? BP : 0) | (op ? OP : 0) | (opm ? OPM : 0);
	}

	public static RenderingIntent RI(int params) {
		return RenderingIntent.values()[params & 3];
	}
}
