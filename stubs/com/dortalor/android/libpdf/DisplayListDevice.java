// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. Records what is drawn into a DisplayList.
package com.dortalor.android.libpdf;

public class DisplayListDevice extends NativeDevice {
	private final DisplayList list;

	public DisplayListDevice(DisplayList list) {
		this.list = list;
	}

	@Override
	public void fillImage(Image image, Matrix ctm, float alpha, int colorParams) {
		checkOpen();
		list.commands.add(new DisplayList.ImageCommand(image, ctm, alpha));
	}
}
