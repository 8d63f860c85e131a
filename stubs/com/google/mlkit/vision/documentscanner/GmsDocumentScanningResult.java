/*
 * Stands in for ML Kit's GmsDocumentScanningResult (not served): the scanned PDF's uri. A test
 * builds one and delivers toIntent() as the scanner activity's result; fromActivityResultIntent
 * reads it back as the app does.
 */
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

public final class GmsDocumentScanningResult {
    private static final String EXTRA_PDF_URI = "scanning_result_pdf_uri";

    private final Pdf pdf;

    public GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    /** The scanned PDF, null when the PDF format was not produced. */
    public Pdf getPdf() {
        return pdf;
    }

    /** This result as the scanner activity's result data. */
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PDF_URI, pdf == null ? null : pdf.getUri());
        return intent;
    }

    /** The result carried by the scanner activity's result data, null when it carries none. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_PDF_URI)) {
            return null;
        }
        Uri pdfUri = intent.getParcelableExtra(EXTRA_PDF_URI);
        return new GmsDocumentScanningResult(pdfUri == null ? null : new Pdf(pdfUri));
    }

    public static final class Pdf {
        private final Uri uri;

        public Pdf(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
