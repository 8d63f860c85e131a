/*
 * Pushes the text of each edit, as a string, into a coroutine producer's channel, so the edits
 * become a stream of search queries.
 */
package com.dortalor.pdf.reader.animation;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.channels.ProducerScope;

public final class SearchTextWatcher implements TextWatcher {

    public final ProducerScope listener;

    public SearchTextWatcher(final ProducerScope listener) {
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // A null sequence becomes the string null.
        final String value = String.valueOf(charSequence);
        // offer never suspends, so it suits this UI callback; a value the channel cannot take at
        // once is dropped.
        this.listener.offer(value);
    }
}
