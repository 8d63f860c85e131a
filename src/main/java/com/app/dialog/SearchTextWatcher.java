/*
 * One TextWatcher serves many screens: kind decides what target is cast to and what happens on
 * each edit. onTextChanged covers kinds 0 to 3 and 10 to 12: name validation, clear-button and
 * search-view upkeep, and emitting to a query flow. afterTextChanged covers 4 to 9, 13, 14 and any
 * other kind by pushing the final text into a view model's search. Each kind needs a target of its
 * matching type, or the cast throws ClassCastException.
 */
package com.app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.search.SearchView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.search.SearchFragment;
import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import com.app.flow.MutableQueryFlow;
import com.app.flow.QueryFlow;
import com.dortalor.pdf.binding.RenameDialogBinding;
import com.dortalor.pdf.binding.SearchBarBinding;
import com.app.text.StringUtils;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Set once; both callbacks branch on it, and kinds outside a callback's list do nothing there.
     */
    public final int kind;

    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kinds 0 to 3 and 10 to 12 are handled in onTextChanged, so they do nothing here.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            
            case 4:
                ((com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                break;
            
            case 5:
                ((com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment) target).getViewModel().updateSearchDocument(String.valueOf(editable));
                return;
            
            case 6:
                ((com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                return;
            
            case 7:
                ((com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                return;
            
            case 8:
                ((com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                return;
            
            case 9:
                ((com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                return;
            
            case 13:
                ((com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                // Here break and return both end the method, since nothing follows the switch.
                break;
            
            case 10:
            case 11:
            case 12:
                return;
            
            case 14:
                ((com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment) target).getViewModel().updateSearchQuery(String.valueOf(editable));
                return;
            
            // Kind 15 and any other unlisted kind reach SelectMergePdfFragment, which, like kind
            // 5, uses updateSearchDocument.
            default:
                ((com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment) target).getViewModel().updateSearchDocument(String.valueOf(editable));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int ii, int iii) {
        // Reads kind without using it; no kind reacts before a change.
        int kind_local = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int ii, int iii) {
        switch (kind) {
            case 0:
                // Kind 0 has the dialog validate the whole current text; a non-null result is an
                // error message to show, and null means the name is valid.
                String charsequence_str = String.valueOf(charsequence);

                BaseSetNameDialog setnamedialog = (BaseSetNameDialog) target;
                String validfile = setnamedialog.checkValidFile(charsequence_str);

                if (validfile != null) {
                    RenameDialogBinding binding = BaseSetNameDialog.access$getBinding(setnamedialog);

                    AppCompatTextView appcompattextview = binding.message;
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; the check skips a redundant
                    // setVisibility call.
                    if (appcompattextview.getVisibility() != 0) {
                        appcompattextview.setVisibility(0);
                    }

                    appcompattextview.setText(validfile);
                } else {
                    RenameDialogBinding binding2 = BaseSetNameDialog.access$getBinding(setnamedialog);

                    AppCompatTextView appcompattextview2 = (AppCompatTextView) binding2.message;
                    if (appcompattextview2.getVisibility() != 8) {
                        appcompattextview2.setVisibility(8);
                    }
                }
                return;
            
            case 1:
                // Kind 1 only hides a shown error on each edit and does no validation of its own.
                RenameDialogBinding mergeBinding = MergeFileDialog.access$getBinding((MergeFileDialog) target);

                AppCompatTextView appcompattextview3 = (AppCompatTextView) mergeBinding.message;

                // The second test is implied by the first, so the message is hidden exactly when
                // it is visible.
                if (appcompattextview3.getVisibility() == 0 && appcompattextview3.getVisibility() != 8) {
                    appcompattextview3.setVisibility(8);
                }
                return;
            
            case 2:
                RenameDialog renamedialog_rdialog = (RenameDialog) target;
                RenameDialogBinding renameBinding = RenameDialog.access$getBinding(renamedialog_rdialog);

                AppCompatTextView tv_renamed = (AppCompatTextView) renameBinding.message;

                if (tv_renamed.getVisibility() == 0 && tv_renamed.getVisibility() != 8) {
                    tv_renamed.setVisibility(8);
                }

                // After clearing any old error, scans for the first character in the set slash,
                // backslash, colon, asterisk, question mark, quote, angle brackets and pipe.
                // Typing "a/b" hits '/' at index 1, shows file_name_not_valid and returns; "ab"
                // leaves the message hidden.
                if (charsequence != null) {
                    for (int lq = 0; lq < charsequence.length(); lq++) {
                        char llq = charsequence.charAt(lq);

                        if (StringUtils.contains("/\\:*?\"<>|", llq)) {
                            if (tv_renamed.getVisibility() != 0) {
                                tv_renamed.setVisibility(0);
                            }

                            tv_renamed.setText(renamedialog_rdialog.getString(R.string.file_name_not_valid));
                            return;
                        }
                    }
                }
                return;
            
            case 3:
                SearchView searchview = (SearchView) target;

                // Shows the view held in l only while the text is non-empty, then falls through to
                // the shared return below.
                searchview.l.setVisibility(charsequence.length() > 0 ? 0 : 8);
            
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return;
            
            case 10:
                // Kind 10 reads the text back from p, stores it in W, and passes x whether that
                // text is non-empty.
                androidx.appcompat.widget.SearchView searchview2 = (androidx.appcompat.widget.SearchView) target;

                boolean z = TextUtils.isEmpty(searchview2.W = searchview2.p.getText());

                searchview2.x(!z);

                boolean isVoice = false;
                boolean zz = true;

                // The flag stays true only when V is set, O is clear and the text is empty; then u
                // is hidden and w is shown, otherwise w is hidden. So any non-empty text hides w.
                if (!searchview2.V || searchview2.O || !z) {
                    zz = false;
                }

                if (zz) {
                    searchview2.u.setVisibility(8);
                    isVoice = true;
                }

                searchview2.w.setVisibility(isVoice != false ? 0 : 8);

                searchview2.t();
                searchview2.w();

                charsequence.toString();
                return;
            
            case 11:
                SearchFragment viewmodel = (SearchFragment) target;

                SearchBarBinding searchBinding = (SearchBarBinding) viewmodel.getBinding();

                View clearView = searchBinding.btnClear;

                // Kind 11 shows the clear button only while the text is non-empty and sends the
                // same text to the document view model's search query on every change.
                if (String.valueOf(charsequence).length() > 0) {
                    if (clearView.getVisibility() != 0) {
                        clearView.setVisibility(0);
                    }
                } else if (clearView.getVisibility() != 8) {
                    clearView.setVisibility(8);
                }

                viewmodel.getDocumentViewModel().updateSearchQuery(String.valueOf(charsequence));
                return;
            
            case 12:
                ((MutableQueryFlow) (QueryFlow) target).emit(charsequence);
                return;
            
            // Kinds 4 to 9 return above, and kind 13 and higher act only in afterTextChanged.
            default:
                return;
        }
    }
}
