// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A recorded list of drawing commands (images placed by a matrix) inside
// a media box; PDFAnnotation.setAppearance turns it into an appearance stream.
package com.dortalor.android.libpdf;

import java.util.ArrayList;
import java.util.List;

public class DisplayList {
	static final class ImageCommand {
		final Image image;
		final Matrix ctm;
		final float alpha;

		ImageCommand(Image image, Matrix ctm, float alpha) {
			this.image = image;
			this.ctm = new Matrix(ctm);
			this.alpha = alpha;
		}
	}

	private final Rect mediabox;
	final List<ImageCommand> commands = new ArrayList<>();

	public DisplayList(Rect mediabox) {
		this.mediabox = new Rect(mediabox);
	}

	public Rect getBounds() {
		return new Rect(mediabox);
	}
}
