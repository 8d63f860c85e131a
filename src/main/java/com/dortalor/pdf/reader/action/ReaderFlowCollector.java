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

/**
 * Flow collector whose branch is chosen by action. Action 0 handles PDF lock, unlock and convert
 * results, 1 handles signature list updates, 2 handles progress loading and any other value
 * handles fullscreen. Every branch returns the same unit value.
 */
public final class ReaderFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int action;
    public final PdfReaderFragment fragment;

    public ReaderFlowCollector(PdfReaderFragment pdfReaderFragment, int action) {
        this.action = action;
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // Result types other than lock, unlock and convert fall through and still return
                // unit; so do the document view model's other events.
                if (!(obj instanceof PdfActionResult)) {
                    return unit;
                }
                PdfActionResult pdfActionResult = (PdfActionResult) obj;
                boolean isLockResult = pdfActionResult instanceof LockPdfResult;
                PdfReaderFragment pdfReaderFragment = this.fragment;
                if (isLockResult) {
                    pdfReaderFragment.getLoadingDialogManager().hideLoading();
                    PdfReaderViewModel pdfReaderViewModel = pdfReaderFragment.getPdfReaderViewModel();
                    LockPdfResult lockPdfResult = (LockPdfResult) pdfActionResult;
                    String str = lockPdfResult.password;
                    // A lock result without a password is treated as an empty string, both for the
                    // view model and for the unlock call.
                    if (str == null) {
                        str = "";
                    }
                    pdfReaderViewModel.updatePassword(str);
                    // The document comes from the current UI state. When none is loaded, only the
                    // loading dialog, the password and the toast are handled.
                    DocumentItem documentItem = pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue().documentItem;
                    if (documentItem != null) {
                        // pdfReaderController is read from the fragment again after configuring,
                        // not cached beforehand, so unlock and page restore use whatever
                        // controller configuration left there.
                        pdfReaderFragment.configurePdfReaderController(documentItem);
                        Context context = pdfReaderFragment.getContext();
                        // getContext is null when the fragment is not attached. The unlock is then
                        // skipped, but the last page is still restored.
                        if (context != null) {
                            PdfReaderController pdfReaderController = pdfReaderFragment.pdfReaderController;
                            if (pdfReaderController != null) {
                                String str2 = lockPdfResult.password;
                                pdfReaderController.unlockDocument(context, str2 != null ? str2 : "");
                            }
                        }
                        PdfReaderController pdfReaderController2 = pdfReaderFragment.pdfReaderController;
                        if (pdfReaderController2 != null) {
                            ReaderView readerView2 = pdfReaderController2.readerView;
                            if (readerView2 != null) {
                                readerView2.setDisplayedViewIndex(documentItem.lastPage);
                            }
                        }
                    }
                    // true marks the toast as a lock outcome; the unlock branch passes false.
                    pdfReaderFragment.onToastPdfCompleted(pdfActionResult, true);
                } else if (pdfActionResult instanceof UnlockPdfResult) {
                    pdfReaderFragment.getLoadingDialogManager().hideLoading();
                    // After an unlock, the stored password is cleared and the document is reopened
                    // with an empty password.
                    pdfReaderFragment.getPdfReaderViewModel().updatePassword("");
                    DocumentItem documentItem2 = pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue().documentItem;
                    if (documentItem2 != null) {
                        pdfReaderFragment.configurePdfReaderController(documentItem2);
                        Context context2 = pdfReaderFragment.getContext();
                        if (context2 != null) {
                            PdfReaderController pdfReaderController3 = pdfReaderFragment.pdfReaderController;
                            if (pdfReaderController3 != null) {
                                pdfReaderController3.unlockDocument(context2, "");
                            }
                        }
                        PdfReaderController pdfReaderController4 = pdfReaderFragment.pdfReaderController;
                        if (pdfReaderController4 != null) {
                            ReaderView readerView = pdfReaderController4.readerView;
                            if (readerView != null) {
                                readerView.setDisplayedViewIndex(documentItem2.lastPage);
                            }
                        }
                    }
                    pdfReaderFragment.onToastPdfCompleted(pdfActionResult, false);
                } else if (pdfActionResult instanceof ConvertFileP2W) {
                    pdfReaderFragment.convertFilePDFToWord();
                }
                return unit;
            case 1:
                List list = (List) obj;
                PdfReaderFragment pdfReaderFragment2 = this.fragment;
                SignatureAdapter signatureAdapter = pdfReaderFragment2.getSignatureAdapter();
                // The list goes to the adapter's differ.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                signatureAdapter.differ.submitList(list);
                View btnCreateSignature = pdfReaderFragment2.getBottomSignatureLayout().btnCreateSignature;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCreateSignature, "btnCreateSignature");
                // An empty list shows only the create button. A non-empty list hides it and shows
                // the list, the divider and the add button. 0 is View.VISIBLE and 8 is View.GONE,
                // and each view is written only when its visibility actually changes.
                if (list.isEmpty()) {
                    if (btnCreateSignature.getVisibility() != View.VISIBLE) {
                        btnCreateSignature.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (btnCreateSignature.getVisibility() != View.GONE) {
                        btnCreateSignature.setVisibility(View.GONE);
                    }
                }
                View view = pdfReaderFragment2.getBottomSignatureLayout().rcvSignature;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "rcvSignature");
                if (!list.isEmpty()) {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view.getVisibility() != View.GONE) {
                        view.setVisibility(View.GONE);
                    }
                }
                View view2 = pdfReaderFragment2.getBottomSignatureLayout().divider2;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "divider2");
                if (!list.isEmpty()) {
                    if (view2.getVisibility() != View.VISIBLE) {
                        view2.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view2.getVisibility() != View.GONE) {
                        view2.setVisibility(View.GONE);
                    }
                }
                View view3 = pdfReaderFragment2.getBottomSignatureLayout().btnAddSignature;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "btnAddSignature");
                if (!list.isEmpty()) {
                    if (view3.getVisibility() != View.VISIBLE) {
                        view3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view3.getVisibility() != View.GONE) {
                        view3.setVisibility(View.GONE);
                    }
                }
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PdfReaderFragment pdfReaderFragment3 = this.fragment;
                // true shows the progress loading and false dismisses it.
                if (booleanValue) {
                    pdfReaderFragment3.showProgressLoading();
                } else {
                    pdfReaderFragment3.dismissProgressLoading();
                }
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PdfReaderFragment pdfReaderFragment4 = this.fragment;
                // true enters fullscreen and false exits it.
                if (booleanValue2) {
                    pdfReaderFragment4.enterFullscreen();
                } else {
                    pdfReaderFragment4.exitFullscreen();
                }
                return unit;
        }
    }
}
