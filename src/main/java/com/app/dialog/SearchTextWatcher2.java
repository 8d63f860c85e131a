/*
 * Reacts to edits in one text field and adjusts the surrounding UI. In go-to-page mode it clears a
 * lone "0", shows a warning when the number exceeds the dialog's page count, and toggles a clear
 * button by text length. In search mode it swaps the clear icon by text length and, when a cached
 * PageQuads with text exists, drops that cache and asks the reader view to redraw. Only
 * afterTextChanged does work; the other two callbacks at most null-check their argument.
 */
package com.app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortalor.pdf.reader.databinding.DialogGoToPageBinding;
import com.dortalor.pdf.reader.databinding.LayoutToolbarSearchBinding;
import com.ralrono.pdfview.PageQuads;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.widget.dialog.GoToPageDialog;

/**
 * Mode 0 serves the go-to-page dialog and expects a DialogGoToPageBinding with a GoToPageDialog
 * host. Any other mode serves the reader search bar and expects a SearchBinding with a
 * PdfReaderFragment host. A mismatched pair throws ClassCastException.
 */
public final class SearchTextWatcher2 implements TextWatcher {
    /**
     * Read by all three callbacks; only 0 is special, and every other value takes the default
     * branch.
     */
    public final int mode;
    public final androidx.viewbinding.ViewBinding binding;
    public final Fragment host;

    public SearchTextWatcher2(androidx.viewbinding.ViewBinding viewBinding, Fragment fragment, int watcherMode) {
        this.mode = watcherMode;
        this.binding = viewBinding;
        this.host = fragment;
    }

    private final void onAfterChangeStub(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onBeforeChangeStub(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                GoToPageDialog goToPageDialog = (GoToPageDialog) this.host;
                // A lone "0" is erased from pageInput; a null editable becomes the text "null"
                // here and does not match.
                if (String.valueOf(editable).equals("0")) {
                    ((DialogGoToPageBinding) this.binding).pageInput.setText("");
                }
                // Non-numeric text makes parseInt throw. The catch then leaves the
                // warning and the clear button as they were.
                try {
                    View maxPageWarning = goToPageDialog.getBinding().maxPageWarning;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxPageWarning, "maxPageWarning");
                    boolean exceedsPageCount = false;
                    // Example with a page count of 12: "15" parses to 15, which is greater than
                    // 12, and shows the warning, while "12" or "7" hides it; empty or null text is
                    // never parsed and also hides it.
                    if (editable != null && editable.length() > 0 && Integer.parseInt(String.valueOf(editable)) > goToPageDialog.getPageCount()) {
                        exceedsPageCount = true;
                    }
                    if (exceedsPageCount) {
                        // Visibility is set only when it differs, so repeated edits make no
                        // redundant view updates.
                        if (maxPageWarning.getVisibility() != View.VISIBLE) {
                            maxPageWarning.setVisibility(View.VISIBLE);
                        }
                    } else if (maxPageWarning.getVisibility() != View.GONE) {
                        maxPageWarning.setVisibility(View.GONE);
                    }
                    int length = editable != null ? editable.length() : 0;
                    View clearButton = goToPageDialog.getBinding().btnClear;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clearButton, "btnClear");
                    // The clear button shows for any non-empty text, even a single digit, and
                    // hides when the field is empty.
                    if (!(length <= 0)) {
                        if (clearButton.getVisibility() != View.VISIBLE) {
                            clearButton.setVisibility(View.VISIBLE);
                        }
                    } else if (clearButton.getVisibility() != View.GONE) {
                        clearButton.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                }
                return;
            default:
                // Search mode rejects a null editable with an exception before touching the
                // binding.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
                ((LayoutToolbarSearchBinding) this.binding).btnClear.setImageResource(editable.length() > 0 ? R.drawable.ic_close : R.drawable.ic_close_no_text);
                PdfReaderFragment pdfReaderFragment = (PdfReaderFragment) this.host;
                PageQuads current;
                String text;
                // The cached PageQuads is read only while a controller exists; without one, or
                // with no cached text, nothing else happens.
                if (pdfReaderFragment.pdfReaderController != null && (current = PageQuads.cachedInstance) != null) {
                    text = current.text;
                } else {
                    text = null;
                }
                if (text != null) {
                    PdfReaderController controller = pdfReaderFragment.pdfReaderController;
                    if (controller != null) {
                        // The static cache is cleared before refreshPages runs; it is cleared even
                        // when readerView is null, and then no refresh happens.
                        PageQuads.cachedInstance = null;
                        ReaderView readerView = controller.readerView;
                        if (readerView != null) {
                            readerView.refreshPages();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Only the non-null contract is enforced; the values are not used.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Same null check as beforeTextChanged, with no further work.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }
}
