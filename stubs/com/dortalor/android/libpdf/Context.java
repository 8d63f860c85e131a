// Stands in for the native MuPDF-style PDF engine (libpdf), which can't be had here; the work is
// handed to pdfbox-android. Context.init sets pdfbox-android up: its PDFBoxResourceLoader needs the
// application's assets (fonts, glyph lists, CMaps) before any document is read.
package com.dortalor.android.libpdf;

import android.app.Application;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

public final class Context {
	private static boolean iccEnabled = true;

	private Context() {
	}

	/** A file pdfbox-android reads from its resources; present in the assets of an app that ships them. */
	private static final String PROBE = "com/tom_roush/pdfbox/resources/glyphlist/glyphlist.txt";

	/**
	 * Hands pdfbox-android the application's assets, where its resources are packed in an app.
	 * When they are not there (as on a plain JVM), the loader is left alone and pdfbox-android
	 * reads them from the class path. Later calls do nothing once the loader is set up.
	 */
	public static synchronized void init() {
		if (PDFBoxResourceLoader.isReady())
			return;
		Application app = currentApplication();
		if (app != null && hasResources(app))
			PDFBoxResourceLoader.init(app);
	}

	private static boolean hasResources(android.content.Context context) {
		try (java.io.InputStream in = context.getAssets().open(PROBE)) {
			return in != null;
		} catch (java.io.IOException | RuntimeException e) {
			return false;
		}
	}

	private static Application currentApplication() {
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			return (Application) activityThread.getMethod("currentApplication").invoke(null);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}

	/** Empties the engine's caches: the structured text kept for the pages of open documents. */
	public static void emptyStore() {
		PDFDocument.emptyStores();
	}

	/** pdfbox-android renders without ICC colour management; this only records the choice. */
	public static void disableICC() {
		iccEnabled = false;
	}

	public static void enableICC() {
		iccEnabled = true;
	}

	public static boolean isICCEnabled() {
		return iccEnabled;
	}
}
