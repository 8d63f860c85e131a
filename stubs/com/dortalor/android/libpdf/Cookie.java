// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. The project's Cookie.kt (src/main/java, left out of the build) is a JNI
// handle whose constructor calls the native library; this one has no native side. pdfbox-android
// renders a page in one call, so there is no progress to report and nothing to abort.
package com.dortalor.android.libpdf;

public class Cookie {
	public Cookie() {
	}

	/** Releases the cookie; there is nothing held. */
	public void destroy() {
	}
}
