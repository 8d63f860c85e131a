/*
 * Callback that receives a new integer index each time one is reported.
 */
package com.ralrono.pdfview;

public interface IndexChangeListener {
    void onIndexChanged(int index);
}
