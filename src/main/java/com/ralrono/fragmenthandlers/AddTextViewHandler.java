/*
 * One-argument callback that routes AddTextDocumentFragment events by kind: 0 a selected
 * DocumentItem, 1 back, 2 search, and any other kind clear-search; the last three receive the
 * clicked View. A mismatched argument throws ClassCastException.
 */
package com.ralrono.fragmenthandlers;

import android.view.View;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment;
import kotlin.jvm.functions.Function1;

public final class AddTextViewHandler implements Function1 {

    public final AddTextDocumentFragment fragment;
    public final int kind;

    public AddTextViewHandler(AddTextDocumentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return AddTextDocumentFragment.onDocumentSelected(fragment, (DocumentItem) p1);
            case 1:
                return AddTextDocumentFragment.onBackClick(fragment, (View) p1);
            case 2:
                return AddTextDocumentFragment.onSearchClick(fragment, (View) p1);
            default:
                return AddTextDocumentFragment.onClearSearchClick(fragment, (View) p1);
        }
    }
}
