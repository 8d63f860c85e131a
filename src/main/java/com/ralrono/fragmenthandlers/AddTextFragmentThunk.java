/*
 * No-argument factory for AddTextDocumentFragment: kind 0 returns createAdapter's result and any
 * other kind returns createDialog's. Each invoke runs the factory again and keeps nothing.
 */
package com.ralrono.fragmenthandlers;

import com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment;

import kotlin.jvm.functions.Function0;

public final class AddTextFragmentThunk implements Function0 {

    public final int kind;
    public final AddTextDocumentFragment fragment;

    public AddTextFragmentThunk(AddTextDocumentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AddTextDocumentFragment.createAdapter(fragment);
            default:
                return AddTextDocumentFragment.createDialog(fragment);
        }
    }
}
