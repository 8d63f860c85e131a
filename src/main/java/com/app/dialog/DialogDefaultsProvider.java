/*
 * Selects, by a fixed index, which no-argument call a Function0 performs. invoke switches on index
 * every time it runs. Cases 0 to 8 and 13 to 27 return whatever the delegated static call returns,
 * cases 9 and 12 return constants, and cases 10 and 11 create a shared static instance on first
 * use and return it. The class holds no state beyond index.
 */
package com.app.dialog;

import com.ralrono.pdftext.FontFileResolver;
import com.ralrono.pdftext.PdfTextExtractor;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.translate.pdf.widget.DownloadingDialog;
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog;
import com.dortalor.sdk.ik_sdk.ads2.AdConfig2;
import com.dortalor.sdk.ik_sdk.ads2.AdLoadManager;
import com.dortalor.sdk.ik_sdk.billing.InitListenerWrapper;
import com.dortalor.sdk.ik_sdk.billing.ProductRestoreTask;
import com.dortalor.sdk.ik_sdk.billing.PurchaseProcessor;
import com.dortalor.sdk.ik_sdk.billing.PurchaseRetryTask;
import com.dortalor.sdk.ik_sdk.billing.TokenStore;
import com.dortalor.sdk.ik_sdk.billing.TopicRegistry;
import com.dortalor.sdk.ik_sdk.pangle.PangleHelper;
import com.dortalor.sdk.ik_sdk.pangle.PangleInitCallback;

import kotlin.jvm.functions.Function0;

public final class DialogDefaultsProvider implements Function0 {
    /**
     * Set once at construction and never changed; any value outside 0 to 27 goes to the default
     * branch.
     */
    public final int index;

    public DialogDefaultsProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DeleteDialog.onDeleteFailureLogged();
            case 1:
                return DeleteDialog.onDeleteFailure();
            case 2:
                return AdLoadManager.loadAll();
            case 3:
                return AdConfig2.bannerId();
            case 4:
                return AdConfig2.interstitialId();
            case 5:
                return AdConfig2.nativeId();
            case 6:
                return AdConfig2.rewardId();
            case 7:
                return AdConfig2.appOpenId();
            case 8:
                return AdConfig2.splashId();
            case 9:
                // Returns Unit itself, so index 9 does nothing but give a result.
                return kotlin.Unit.INSTANCE;
            case 10:
                // Creates the shared PdfTextExtractor on first use and stores it in the static
                // field; later calls return that same object.
                if (PdfTextExtractor.instance == null) {
                    PdfTextExtractor.instance = new PdfTextExtractor();
                }
                PdfTextExtractor pdfTextExtractor = PdfTextExtractor.instance;
                // checkNotNull throws NullPointerException if the field is null here, so the
                // caller never receives null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(pdfTextExtractor);
                return pdfTextExtractor;
            case 11:
                // Same lazy pattern as case 10, for FontFileResolver.
                if (FontFileResolver.instance == null) {
                    FontFileResolver.instance = new FontFileResolver();
                }
                FontFileResolver fontFileResolver = FontFileResolver.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fontFileResolver);
                return fontFileResolver;
            case 12:
                // Returns a boxed true with no other work.
                return Boolean.TRUE;
            case 13:
                return PdfReaderFragment.emptyAction();
            case 14:
                return PangleInitCallback.describeSuccess();
            case 15:
                return PangleHelper.availableMessage();
            case 16:
                return PangleHelper.unavailableMessage();
            case 17:
                return PangleHelper.initMessage();
            case 18:
                return PangleHelper.notInitMessage();
            case 19:
                return ConvertFileActivity.completeProgressDone();
            case 20:
                return DownloadingDialog.emptyCallback();
            case 21:
                return TopicRegistry.topics();
            case 22:
                return TokenStore.token();
            case 23:
                return TokenStore.refresh();
            case 24:
                return InitListenerWrapper.initializedLogMessage();
            case 25:
                return PurchaseRetryTask.retry();
            case 26:
                return ProductRestoreTask.restore();
            case 27:
                return ProductRestoreTask.restoreProducts();
            // Handles index 28 and every value not listed above, including negatives, so invoke
            // always returns a result.
            default:
                return PurchaseProcessor.emptyPurchaseDataMessage();
        }
    }
}
