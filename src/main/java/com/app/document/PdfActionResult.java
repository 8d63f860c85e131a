/*
 * Empty marker interface implemented by LockPdfResult, OpenDocument, UnlockPdfResult and
 * UpdateFavorite.
 */
package com.app.document;

public interface PdfActionResult {
}
