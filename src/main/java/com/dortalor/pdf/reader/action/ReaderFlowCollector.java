/*
 * Collects emitted values for a PdfReaderFragment in one of four modes chosen by the action code.
 * Code 0 handles results of PDF operations, code 1 a list of signatures, code 2 a loading flag,
 * and any other code a fullscreen flag. Every branch finishes synchronously and returns Unit, so
 * the continuation is never used. Lock and unlock results share a sequence: hide loading, store
 * the password, configure the reader for the current document, unlock it, return to its last page,
 * then show a toast.
 */
package com.dortalor.pdf.reader.action;

import android.content.Context;
import android.view.View;

import com.sybelix.documentstate.ConvertFileP2W;
import com.app.document.LockPdfResult;
import com.app.document.PdfActionResult;
import com.app.document.UnlockPdfResult;
import com.rendarix.ui.SignatureAdapter;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel;

import java.util.List;

public final class ReaderFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects the branch in emit. Values 0 to 2 have their own branches, and every other value
     * uses the fullscreen branch.
     */
    public final int action;
    public final PdfReaderFragment fragment;

    public ReaderFlowCollector(PdfReaderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // Result types other than lock, unlock and convert fall through and still return
                // unit; so do the document view model's other events.
                if (!(value instanceof PdfActionResult)) {
                    return unit;
                }
                PdfActionResult pdfActionResult = (PdfActionResult) value;
                boolean isLockResult = pdfActionResult instanceof LockPdfResult;
                PdfReaderFragment pdfReaderFragment = this.fragment;
                if (isLockResult) {
                    // Loading is hidden first, so the dialog closes even when no document is
                    // present in the UI state.
                    pdfReaderFragment.getLoadingDialogManager().hideLoading();
                    PdfReaderViewModel pdfReaderViewModel = pdfReaderFragment.getPdfReaderViewModel();
                    LockPdfResult lockPdfResult = (LockPdfResult) pdfActionResult;
                    String password = lockPdfResult.password;
                    // A null password becomes the empty string before it is stored. The same
                    // default is applied again when it is passed to unlockDocument.
                    if (password == null) {
                        password = "";
                    }
                    pdfReaderViewModel.updatePassword(password);
                    // The document is read from the view model's current UI state after the
                    // password update. If it is null, the controller is not touched, but the toast
                    // below still shows.
                    DocumentItem documentItem = pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue().documentItem;
                    if (documentItem != null) {
                        // Configuration comes before the unlock. The controller field is read only
                        // after configurePdfReaderController, so the unlock call sees the
                        // controller that method leaves in place.
                        pdfReaderFragment.configurePdfReaderController(documentItem);
                        Context context = pdfReaderFragment.getContext();
                        // Without a Context, for example when the fragment is not attached, the
                        // unlock is skipped while the page restore below still runs.
                        if (context != null) {
                            PdfReaderController pdfReaderController = pdfReaderFragment.pdfReaderController;
                            if (pdfReaderController != null) {
                                String unlockPassword = lockPdfResult.password;
                                pdfReaderController.unlockDocument(context, unlockPassword != null ? unlockPassword : "");
                            }
                        }
                        PdfReaderController readerController = pdfReaderFragment.pdfReaderController;
                        if (readerController != null) {
                            ReaderView readerView = readerController.readerView;
                            if (readerView != null) {
                                // Returns to the reading position: the document item's lastPage
                                // becomes the displayed view index, so lastPage 4 shows index 4.
                                readerView.setDisplayedViewIndex(documentItem.lastPage);
                            }
                        }
                    }
                    // true marks a lock result for the toast; the unlock branch passes false.
                    pdfReaderFragment.onToastPdfCompleted(pdfActionResult, true);
                } else if (pdfActionResult instanceof UnlockPdfResult) {
                    // Mirrors the lock branch, except that the stored password is cleared and the
                    // document is unlocked with an empty string.
                    pdfReaderFragment.getLoadingDialogManager().hideLoading();
                    pdfReaderFragment.getPdfReaderViewModel().updatePassword("");
                    DocumentItem documentItem = pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue().documentItem;
                    if (documentItem != null) {
                        pdfReaderFragment.configurePdfReaderController(documentItem);
                        Context context = pdfReaderFragment.getContext();
                        if (context != null) {
                            PdfReaderController pdfReaderController = pdfReaderFragment.pdfReaderController;
                            if (pdfReaderController != null) {
                                pdfReaderController.unlockDocument(context, "");
                            }
                        }
                        PdfReaderController readerController = pdfReaderFragment.pdfReaderController;
                        if (readerController != null) {
                            ReaderView readerView = readerController.readerView;
                            if (readerView != null) {
                                readerView.setDisplayedViewIndex(documentItem.lastPage);
                            }
                        }
                    }
                    pdfReaderFragment.onToastPdfCompleted(pdfActionResult, false);
                } else if (pdfActionResult instanceof ConvertFileP2W) {
                    // Unlike lock and unlock, this branch does not hide the loading dialog; it
                    // only calls convertFilePDFToWord.
                    pdfReaderFragment.convertFilePDFToWord();
                }
                return unit;
            case 1:
                // The emitted value must be a List, or the cast throws ClassCastException.
                List list = (List) value;
                PdfReaderFragment pdfReaderFragment2 = this.fragment;
                SignatureAdapter signatureAdapter = pdfReaderFragment2.getSignatureAdapter();
                // The list goes to the adapter's differ.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                signatureAdapter.differ.submitList(list);
                // An empty list shows only the create button. A non-empty one hides the create
                // button and shows the list, the divider and the add button. For example, two
                // signatures make btnCreateSignature GONE and rcvSignature, divider2 and
                // btnAddSignature VISIBLE.
                View btnCreateSignature = pdfReaderFragment2.getBottomSignatureLayout().btnCreateSignature;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCreateSignature, "btnCreateSignature");
                if (list.isEmpty()) {
                    // Visibility is changed only when it differs from the target state, which
                    // avoids redundant setVisibility calls.
                    if (btnCreateSignature.getVisibility() != View.VISIBLE) {
                        btnCreateSignature.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (btnCreateSignature.getVisibility() != View.GONE) {
                        btnCreateSignature.setVisibility(View.GONE);
                    }
                }
                View rcvSignature = pdfReaderFragment2.getBottomSignatureLayout().rcvSignature;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvSignature, "rcvSignature");
                if (!list.isEmpty()) {
                    if (rcvSignature.getVisibility() != View.VISIBLE) {
                        rcvSignature.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rcvSignature.getVisibility() != View.GONE) {
                        rcvSignature.setVisibility(View.GONE);
                    }
                }
                View divider = pdfReaderFragment2.getBottomSignatureLayout().divider2;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divider, "divider2");
                if (!list.isEmpty()) {
                    if (divider.getVisibility() != View.VISIBLE) {
                        divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (divider.getVisibility() != View.GONE) {
                        divider.setVisibility(View.GONE);
                    }
                }
                View btnAddSignature = pdfReaderFragment2.getBottomSignatureLayout().btnAddSignature;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnAddSignature, "btnAddSignature");
                if (!list.isEmpty()) {
                    if (btnAddSignature.getVisibility() != View.VISIBLE) {
                        btnAddSignature.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (btnAddSignature.getVisibility() != View.GONE) {
                        btnAddSignature.setVisibility(View.GONE);
                    }
                }
                return unit;
            case 2:
                // Unboxing a null Boolean here would throw NullPointerException.
                boolean showLoading = ((Boolean) value).booleanValue();
                PdfReaderFragment pdfReaderFragment3 = this.fragment;
                if (showLoading) {
                    pdfReaderFragment3.showProgressLoading();
                } else {
                    pdfReaderFragment3.dismissProgressLoading();
                }
                return unit;
            default:
                // true calls enterFullscreen and false calls exitFullscreen.
                boolean isFullscreen = ((Boolean) value).booleanValue();
                PdfReaderFragment pdfReaderFragment4 = this.fragment;
                if (isFullscreen) {
                    pdfReaderFragment4.enterFullscreen();
                } else {
                    pdfReaderFragment4.exitFullscreen();
                }
                return unit;
        }
    }
}
