/*
 * Runnable base for reader tasks that adds a separate execute step.
 */
package com.ralrono.pdfview;

public abstract class ViewTask implements Runnable {
    public abstract void execute();
}
