package com.dortalor.pdf.reader.presentation.home_2;

import android.content.Intent;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.scan.ScanActivity;
import com.app.callbacks2.AdShowCallback;
import com.dortalor.pdf.reader.home.HomeHandler;

/**
 * Ad callback for Home2Fragment. Dismissal and show failure lead to the same step, while timeout
 * and shown do nothing here.
 */
public final class ScanAdCallback implements AdShowCallback {
    public final DocumentItem document;
    public final Home2Fragment fragment;
    public final HomeHandler animHandler;

    public ScanAdCallback(DocumentItem documentItem, Home2Fragment home2Fragment, HomeHandler homeHandler) {
        this.document = documentItem;
        this.fragment = home2Fragment;
        this.animHandler = homeHandler;
    }

    @Override // AdShowCallback
    public final void onAdsDismiss() {
        Home2Fragment home2Fragment = this.fragment;
        DocumentItem documentItem = this.document;
        // With no document the scan screen is not opened, but the overlay is still removed below.
        if (documentItem != null) {
            Intent intent = new Intent(home2Fragment.requireContext(), ScanActivity.class);
            intent.putExtra("DOCUMENT_ITEM", documentItem);
            home2Fragment.startActivity(intent);
        }
        // The scan overlay is removed (message 3) through the handler, whether or not a document
        // was present; the handler's pending messages are dropped when the view is destroyed.
        this.animHandler.sendEmptyMessage(3);
    }

    @Override // AdShowCallback
    public final void onAdsShowFail(IKAdError error) {
        // A failed ad carries on exactly as if it had been dismissed.
        onAdsDismiss();
    }

    @Override // AdShowCallback
    public final void onAdsShowTimeout() {
    }

    @Override // AdShowCallback
    public final void onAdsShowed() {
    }
}
