package com.dortalor.pdf.reader.action;

/**
 * Interface đánh dấu, không có thành viên.
 */
public interface PdfReaderMarker {
    
}
