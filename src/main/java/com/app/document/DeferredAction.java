/*
 * Runs one of two deferred calls chosen by kind, bundling a target, an argument and a timestamp so
 * the call can be posted as a Runnable.
 */
package com.app.document;

import android.content.Context;

import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.inmobi.media.f5;

import java.util.ArrayList;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final long timestamp;

    public DeferredAction(Object target, Object argument, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // Kind 0 needs a DocumentListFragment target and an ArrayList argument, and any other kind
        // casts them to f5 and Context, so a mismatched kind throws ClassCastException.
        switch (kind) {
            case 0 -> {
                ArrayList list = (ArrayList) this.argument;
                long listStartTimestamp = this.timestamp;
                DocumentListFragment.scrollToTopOnListChange((DocumentListFragment) this.target, list, listStartTimestamp);
            }
            default -> com.inmobi.media.r.a((f5) this.target, (Context) this.argument, this.timestamp);
        }
    }
}
