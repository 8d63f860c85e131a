// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A device that drawing commands are sent to.
package com.dortalor.android.libpdf;

public abstract class NativeDevice {
	protected boolean closed;

	/** Draws image into the unit square mapped by ctm (image top left at 0,0). */
	public abstract void fillImage(Image image, Matrix ctm, float alpha, int colorParams);

	public void close() {
		closed = true;
	}

	protected void checkOpen() {
		if (closed)
			throw new IllegalStateException("device is closed");
	}
}
