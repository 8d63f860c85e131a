/*
 * Receives a print job's result: completion or an error.
 */
package com.app.util;

public interface PrintCallback {
    void onPrintComplete();

    void onPrintError(Exception error);
}
