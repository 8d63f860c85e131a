// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A link area on a page and its target: a URI for external links,
// "#page=N" (N counted from 1) for links inside the document, as MuPDF writes them.
package com.dortalor.android.libpdf;

public class Link {
	private final Rect bounds;
	private final String uri;

	public Link(Rect bounds, String uri) {
		this.bounds = bounds;
		this.uri = uri;
	}

	public Rect getBounds() {
		return bounds;
	}

	public String getUri() {
		return uri;
	}

	/** True when the target is outside the document: a URI with a scheme such as http: or mailto:. */
	public boolean isExternal() {
		if (uri == null || uri.isEmpty() || uri.startsWith("#"))
			return false;
		int colon = uri.indexOf(':');
		if (colon <= 0)
			return false;
		for (int i = 0; i < colon; i++) {
			char c = uri.charAt(i);
			boolean ok = Character.isLetter(c) || (i > 0 && (Character.isDigit(c) || c == '+' || c == '-' || c == '.'));
			if (!ok)
				return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "Link(bounds=" + bounds + ", uri=" + uri + ")";
	}
}
