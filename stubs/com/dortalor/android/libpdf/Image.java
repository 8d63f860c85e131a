// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. An image held as an android Bitmap; an image read back from a stamp
// also remembers the size (in points) it was placed at.
package com.dortalor.android.libpdf;

import android.graphics.Bitmap;

public class Image {
	private final Bitmap bitmap;
	/** Unrotated size of the image on the page when it was read from a stamp, else 0. */
	float placedWidth;
	float placedHeight;

	public Image(Bitmap bitmap) {
		if (bitmap == null)
			throw new IllegalArgumentException("bitmap must not be null");
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public float getPlacedWidth() {
		return placedWidth;
	}

	public float getPlacedHeight() {
		return placedHeight;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
