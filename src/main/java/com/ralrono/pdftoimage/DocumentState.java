/*
 * Marker type with no members; DocumentLocked and DocumentValid implement it.
 */
package com.ralrono.pdftoimage;

public interface DocumentState {
}
