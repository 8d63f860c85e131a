// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. A document opened from a file; only PDF files can be opened, and every
// document is a PDFDocument.
package com.dortalor.android.libpdf;

public abstract class Document {
	public static final String META_FORMAT = "format";
	public static final String META_ENCRYPTION = "encryption";
	public static final String META_INFO_AUTHOR = "info:Author";
	public static final String META_INFO_TITLE = "info:Title";
	public static final String META_INFO_SUBJECT = "info:Subject";
	public static final String META_INFO_KEYWORDS = "info:Keywords";
	public static final String META_INFO_CREATOR = "info:Creator";
	public static final String META_INFO_PRODUCER = "info:Producer";

	/** Opens a PDF file; a file that is not a readable PDF throws a RuntimeException. */
	public static Document openDocument(String filename) {
		if (filename == null)
			throw new IllegalArgumentException("no file name given");
		Context.init();
		return new PDFDocument(new java.io.File(filename));
	}

	public abstract boolean needsPassword();

	/** True when password opens the document, or when it needs none. */
	public abstract boolean authenticatePassword(String password);

	public abstract int countPages();

	public abstract Page loadPage(int number);

	public abstract String getMetaData(String key);

	/** Where a link inside the document leads; page -1 for links that leave it. */
	public Location resolveLink(Link link) {
		return resolveLink(link == null ? null : link.getUri());
	}

	public Location resolveLink(String uri) {
		if (uri != null && uri.startsWith("#")) {
			for (String part : uri.substring(1).split("&")) {
				if (part.startsWith("page=")) {
					try {
						int page = Integer.parseInt(part.substring(5).trim()) - 1;
						if (page >= 0 && page < countPages())
							return new Location(0, page);
					} catch (NumberFormatException ignored) {
					}
				}
			}
		}
		return new Location(-1, -1);
	}

	public int pageNumberFromLocation(Location location) {
		if (location == null || location.chapter < 0)
			return -1;
		return location.page;
	}

	public boolean isPDF() {
		return false;
	}

	public abstract void destroy();
}
