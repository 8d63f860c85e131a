/*
 * Stands in for ML Kit's document scanner options (com.google.mlkit:play-services-mlkit-document-
 * scanner), which are not served. Holds what the app sets: gallery import and result formats.
 */
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;

    private final boolean galleryImportAllowed;
    private final int[] resultFormats;

    private GmsDocumentScannerOptions(boolean galleryImportAllowed, int[] resultFormats) {
        this.galleryImportAllowed = galleryImportAllowed;
        this.resultFormats = resultFormats;
    }

    boolean isGalleryImportAllowed() {
        return galleryImportAllowed;
    }

    int[] getResultFormats() {
        return resultFormats.clone();
    }

    /**
     * Unlike ML Kit's builder, which also takes a page limit and a scanner mode, this one holds
     * only gallery import and result formats.
     */
    public static final class Builder {
        private boolean galleryImportAllowed;
        private int[] resultFormats = {RESULT_FORMAT_JPEG};

        public Builder setGalleryImportAllowed(boolean allowed) {
            this.galleryImportAllowed = allowed;
            return this;
        }

        public Builder setResultFormats(int format, int... moreFormats) {
            int[] formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            this.resultFormats = formats;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(galleryImportAllowed, resultFormats);
        }
    }
}
