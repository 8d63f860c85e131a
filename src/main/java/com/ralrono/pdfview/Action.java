/*
 * Base for one-shot commands: each subclass puts its work in execute.
 */
package com.ralrono.pdfview;

public abstract class Action {
    public abstract void execute();
}
