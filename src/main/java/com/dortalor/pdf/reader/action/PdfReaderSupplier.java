/*
 * Wraps fragment callbacks as a no-argument Kotlin function, with classId choosing which one
 * invoke runs. Ids 0 to 27 forward to a static fragment method and return its result unchanged. Id
 * 28 and every other id are handled inline: id 28 resets the set-app-default flow's step, and any
 * other id opens the guide screen for setting the app as default. The fragment is held by
 * reference and is read only when invoke runs.
 */
package com.dortalor.pdf.reader.action;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;

import kotlin.jvm.functions.Function0;

public final class PdfReaderSupplier implements Function0 {
    // Chọn callback của fragment sẽ được gọi
    public final int classId;
    public final PdfReaderFragment fragment;

    public PdfReaderSupplier(PdfReaderFragment pdfReaderFragment, int i2) {
        this.classId = i2;
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final Object invoke() {
        int i2 = this.classId;
        PdfReaderFragment pdfReaderFragment = this.fragment;
        // The returned Object is whatever the fragment method gives; the two inline branches
        // return Unit.INSTANCE, Kotlin's value for no result.
        switch (i2) {
            case 0:
                return PdfReaderFragment.onEditTabSelected(pdfReaderFragment);
            case 1:
                return PdfReaderFragment.onReadActionTriggered(pdfReaderFragment);
            case 2:
                return PdfReaderFragment.onDocumentFailed(pdfReaderFragment);
            case 3:
                return PdfReaderFragment.configureControllerLambda(pdfReaderFragment);
            case 4:
                return PdfReaderFragment.isFullscreenFlagSet(pdfReaderFragment);
            case 5:
                return PdfReaderFragment.onExitFullscreen(pdfReaderFragment);
            case 6:
                return PdfReaderFragment.onToolbarReadAction(pdfReaderFragment);
            case 7:
                return PdfReaderFragment.onToolbarEditAction(pdfReaderFragment);
            case 8:
                return PdfReaderFragment.onPasswordCancelled(pdfReaderFragment);
            case 9:
                return PdfReaderFragment.loadLoadingLayout(pdfReaderFragment);
            case 10:
                return PdfReaderFragment.resolveStatusBarHeight(pdfReaderFragment);
            case 11:
                return PdfReaderFragment.onPasswordConfirmed(pdfReaderFragment);
            case 12:
                return PdfReaderFragment.getPreviewPageAdapter2(pdfReaderFragment);
            case 13:
                return PdfReaderFragment.createSignatureAdapter(pdfReaderFragment);
            case 14:
                return PdfReaderFragment.createThicknessAdapter(pdfReaderFragment);
            case 15:
                return PdfReaderFragment.showFrameAddText2(pdfReaderFragment);
            case 16:
                return PdfReaderFragment.onSaveCompleted(pdfReaderFragment);
            case 17:
                return PdfReaderFragment.onDiscardEdit(pdfReaderFragment);
            case 18:
                return PdfReaderFragment.createColorAdapter(pdfReaderFragment);
            case 19:
                return PdfReaderFragment.onTapOutsideAnnotation(pdfReaderFragment);
            case 20:
                return PdfReaderFragment.onBackPressedLambda(pdfReaderFragment);
            case 21:
                return PdfReaderFragment.onBackPressedAction(pdfReaderFragment);
            case 22:
                return PdfReaderFragment.onRenameDone(pdfReaderFragment);
            case 23:
                return PdfReaderFragment.onShareAction(pdfReaderFragment);
            case 24:
                return PdfReaderFragment.onHasPassword(pdfReaderFragment);
            case 25:
                return PdfReaderFragment.onPrintAction(pdfReaderFragment);
            case 26:
                return PdfReaderFragment.onDocumentScroll(pdfReaderFragment);
            case 27:
                return PdfReaderFragment.onDeleteAction(pdfReaderFragment);
            case 28:
                // Id 28 only puts the set-app-default manager's step back to 0.
                pdfReaderFragment.getSetAppDefaultManager().step = 0;
                return Unit.INSTANCE;
            // Every id not listed, including negatives, lands here and starts an activity.
            default:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch needs an attached fragment.
                Context requireContext = pdfReaderFragment.requireContext();
                Intent intent = new Intent(pdfReaderFragment.requireContext(), (Class<?>) GuideSetAppDefaultActivity.class);
                // The path is read from the reader view model's current UI state at call time;
                // with no document loaded, the FILE_PATH extra is null.
                DocumentItem documentItem = ((PdfReaderUiState) pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue()).documentItem;
                intent.putExtra("FILE_PATH", documentItem != null ? documentItem.path : null);
                // IS_OPEN_FILE is always true from this branch.
                intent.putExtra("IS_OPEN_FILE", true);
                requireContext.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
