package com.dortalor.pdf.reader.action;

/**
 * The one-off events the reader's view model sends to its screen (InitDocument, GoToPage,
 * CheckTutorial, ...); the screen tells them apart by type.
 */
public interface PdfReaderAction extends PdfReaderMarker {
}
