/*
 * Callback interface with one no-argument method, notifyUpdate, that returns nothing.
 */
package com.dortalor.pdf.update;

public interface UpdateCallback {
    void notifyUpdate();
}
