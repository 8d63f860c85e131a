/*
 * Editor-action listener whose behavior depends on kind, with the owner binding cast to match it.
 * Kind 0 hands a ClearableEditBinding and the event to PdfReaderFragment.onSearchEditorAction and
 * returns its answer. Any other kind treats owner as a SearchBarBinding.
 */
package com.dortalor.pdf.reader.action;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.binding.ClearableEditBinding;
import com.dortalor.pdf.binding.SearchBarBinding;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.util.a;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final a owner;
    public final int kind;

    public SearchEditorActionListener(a viewBinding, int kind) {
        this.kind = kind;
        this.owner = viewBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                return PdfReaderFragment.onSearchEditorAction((ClearableEditBinding) owner, textView, actionId, keyEvent);
            default: {
                SearchBarBinding searchBarBinding = (SearchBarBinding) owner;
                Intrinsics.checkNotNullParameter(searchBarBinding, "$this_apply");
                boolean done = false;
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Only then is the keyboard hidden
                // and true returned, marking the action consumed; any other action returns false,
                // so default handling still runs.
                if (actionId == 3) {
                    done = true;
                    ConstraintLayout root = searchBarBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtilsKt.hideKeyboard(root);
                }
                return done;
            }
        }
    }
}
