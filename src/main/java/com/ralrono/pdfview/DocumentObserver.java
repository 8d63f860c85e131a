package com.ralrono.pdfview;

/**
 * Told by a drawing surface whether undo and redo are possible after each change.
 */
public interface DocumentObserver {
    void onDrawChanged(DrawStatus status);
}
