/*
 * Cleans up a search field on detach by unregistering itself from firstEditText and removing the
 * text watcher from secondEditText, so the watcher stops sending queries once the view is gone.
 */
package com.dortalor.pdf.reader.animation;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class TextWatcherDetachListener implements View.OnAttachStateChangeListener {
    public final AppCompatEditText firstEditText;
    public final SearchTextWatcher watcher;
    public final AppCompatEditText secondEditText;


    public TextWatcherDetachListener(final AppCompatEditText firstEditText, final AppCompatEditText secondEditText, final SearchTextWatcher watcher) {
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.watcher = watcher;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        // Removal is from firstEditText, so this listener must be registered there to run only
        // once.
        this.firstEditText.removeOnAttachStateChangeListener(this);
        this.secondEditText.removeTextChangedListener(this.watcher);
    }
}
