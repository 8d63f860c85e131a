/*
 * Implements five unrelated callback interfaces in one class, and each call is forwarded unchanged
 * to a static method in another class, returning that method's result where the interface needs
 * one. Only the purchase-update callback uses the mode given at construction; every other callback
 * ignores it.
 */
package com.app.dispatch;

import android.view.View;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.sdk.ik_sdk.ads.ConsentFlow;
import com.inmobi.media.wa;
import com.app.consent.ConsentFormError;
import com.app.consent.ConsentInfoFailureListener;
import com.app.result.ResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.app.transport.Transformer;
import com.vungle.ads.internal.ui.AdActivity;

import java.util.List;

/**
 * Shared callback implementation; {@link #mode} selects which purchase-update handler runs.
 */
public final class CallbackDispatcher implements Transformer, ResultCallback, PurchasesUpdatedListener, OnApplyWindowInsetsListener, ConsentInfoFailureListener {
    /**
     * Only onPurchasesUpdated reads this: 2 picks one handler, and any other value picks the
     * other.
     */
    public final int mode;

    public CallbackDispatcher(int i) {
        this.mode = i;
    }

    @Override // com.app.transport.Transformer
    public Object apply(Object obj) {
        // The input is cast to CrashlyticsReport, so an object of any other type throws
        // ClassCastException.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override // com.app.result.ResultCallback
    public void onActivityResult(Object obj) {
        // The argument must be an ActivityResult, or the cast throws.
        MergeFileSuccessFragment.onOpenFileResult((ActivityResult) obj);
    }

    @Override // com.app.consent.ConsentInfoFailureListener
    public void onConsentInfoUpdateFailure(ConsentFormError consentFormError) {
        ConsentFlow.logUpdateNoop(consentFormError);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // For example, new CallbackDispatcher(2) takes the first call below, while modes 0, 1 or 3
        // all go to the default.
        switch (this.mode) {
            case 2:
                wa.a(billingResult, list);
                return;
            default:
                wa.b(billingResult, list);
                return;
        }
    }

    @Override // com.app.insets.InsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The insets returned are whatever the delegate produces, so that method decides what is
        // consumed.
        return AdActivity.a(view, windowInsets);
    }
}
