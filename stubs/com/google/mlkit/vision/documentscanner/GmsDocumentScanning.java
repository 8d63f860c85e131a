/*
 * Stands in for ML Kit's GmsDocumentScanning entry point, a device-backed Google Play service that
 * is not served. The camera scanning itself is not rebuilt: the client hands out an IntentSender
 * for ACTION_SCAN, and the scan's outcome comes back as the activity result, which a test sets
 * (see GmsDocumentScanningResult.toIntent).
 */
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return new GmsDocumentScanner(options);
    }
}
