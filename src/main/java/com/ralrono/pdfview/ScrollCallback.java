/*
 * Marker interface that declares no methods.
 */
package com.ralrono.pdfview;

public interface ScrollCallback {
}
