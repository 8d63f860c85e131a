// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. Draws into an android Bitmap whose top left pixel is (xOrigin, yOrigin)
// of the transformed page: Page.run renders the page there with pdfbox's PDFRenderer.
package com.dortalor.android.libpdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class AndroidDrawDevice extends NativeDevice {
	final Bitmap bitmap;
	final int xOrigin;
	final int yOrigin;

	public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
		this.bitmap = bitmap;
		this.xOrigin = xOrigin;
		this.yOrigin = yOrigin;
	}

	@Override
	public void fillImage(Image image, Matrix ctm, float alpha, int colorParams) {
		checkOpen();
		Bitmap src = image.getBitmap();
		// The unit square of the image is mapped by ctm, then moved so the origin pixel is at 0,0.
		android.graphics.Matrix m = new android.graphics.Matrix();
		m.setValues(new float[] {
				ctm.a / src.getWidth(), ctm.c / src.getHeight(), ctm.e - xOrigin,
				ctm.b / src.getWidth(), ctm.d / src.getHeight(), ctm.f - yOrigin,
				0, 0, 1 });
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(Math.round(alpha * 255));
		new Canvas(bitmap).drawBitmap(src, m, paint);
	}
}
