/*
 * Value holder pairing a rendered page bitmap with its page number, with equality, hashing and
 * text all built from those two fields.
 */
package com.ralrono.pdf;

import android.graphics.Bitmap;

public final class PdfPagePreviewItem {
    public final Bitmap bitmap;
    public final int pageNumber;

    public PdfPagePreviewItem(Bitmap bitmap, int pageNumber) {
        this.bitmap = bitmap;
        this.pageNumber = pageNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfPagePreviewItem)) {
            return false;
        }
        PdfPagePreviewItem pdfPagePreviewItem = (PdfPagePreviewItem) obj;
        pdfPagePreviewItem.getClass();
        // Equal only when bitmaps are equal by Bitmap.equals and page numbers match.
        return this.bitmap.equals(pdfPagePreviewItem.bitmap) && this.pageNumber == pdfPagePreviewItem.pageNumber;
    }

    @Override
    public final int hashCode() {
        // Mixes in the hash of a constant false, matching the isSelected=false printed by
        // toString, while still hashing only the fields equals compares, so equal items hash
        // alike.
        return Integer.hashCode(this.pageNumber) + (((Boolean.hashCode(false) * 31) + this.bitmap.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // isSelected is always printed as false; the class has no field behind it.
        StringBuilder builder = new StringBuilder("PdfPagePreviewItem(isSelected=false, bitmap=").append(this.bitmap)
                .append(", pageNumber=");
        return builder.append(this.pageNumber).append(")").toString();
    }
}
