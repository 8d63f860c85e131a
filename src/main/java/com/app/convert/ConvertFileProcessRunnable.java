/*
 * Lets ConvertFileProcessFragment post work as a Runnable tied to one fragment instance, passed to
 * the static task method.
 */
package com.app.convert;

import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;

/**
 * Posted tasks of {@link ConvertFileProcessFragment}; {@code kind} selects the task.
 */
public final class ConvertFileProcessRunnable implements Runnable {

    public final int kind;
    public final ConvertFileProcessFragment fragment;

    public ConvertFileProcessRunnable(ConvertFileProcessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: ConvertFileProcessFragment.updateProgress(this.fragment); break;
            // Any kind other than 0 finishes the conversion, so only kind 0 refreshes the progress
            // display.
            default: ConvertFileProcessFragment.finishConvert(this.fragment); break;
        }
    }
}
