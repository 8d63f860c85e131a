package com.dortalor.pdf.reader.presentation.home;

import android.content.Intent;

import com.app.callbacks2.AdShowCallback;
import com.app.home.HomeHandler;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.scan.ScanActivity;

/**
 * Runs the scan follow-up once the ad flow ends, whether the ad was closed or failed to show.
 */
public final class ScanAdCallback implements AdShowCallback {
    public final DocumentItem documentItem;
    public final HomeFragment fragment;
    public final HomeHandler scanFlow;

    /**
     * Timeout and shown events do nothing; only dismissal or failure advance the flow.
     */
    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowTimeout() {
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowed() {
    }

    public ScanAdCallback(DocumentItem documentItem, HomeFragment homeFragment, HomeHandler homeHandler) {
        this.documentItem = documentItem;
        this.fragment = homeFragment;
        this.scanFlow = homeHandler;
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsDismiss() {
        HomeFragment homeFragment = this.fragment;
        DocumentItem documentItem = this.documentItem;
        // A null document skips opening ScanActivity, but the overlay is still removed below.
        if (documentItem != null) {
            // requireContext throws if the fragment is no longer attached when the ad closes.
            Intent intent = new Intent(homeFragment.requireContext(), ScanActivity.class);
            intent.putExtra("DOCUMENT_ITEM", documentItem);
            homeFragment.startActivity(intent);
        }
        // The scan overlay is removed (message 3) through the handler, which drops pending
        // messages when the fragment's view is destroyed.
        this.scanFlow.sendEmptyMessage(HomeFragment.DISMISS_ANIM_SCAN_MSG);
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A failed show is handled like a dismissal, so the user still reaches the scan step.
        onAdsDismiss();
    }
}
