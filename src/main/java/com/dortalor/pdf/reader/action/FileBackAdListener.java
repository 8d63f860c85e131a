/*
 * Handles the show lifecycle of the ad tied to leaving the PDF reader, for the ad kind chosen by
 * classId. A closed ad and a failed show end in the same exit step. If the fragment is attached,
 * its inter-ads view model dismisses the ad; otherwise the host activity goes to the main screen.
 * A shown ad and a failed show are each logged as a back-ad impression, but only when placement
 * matches the string for the current ad kind. A timeout does nothing.
 */
package com.dortalor.pdf.reader.action;

import androidx.fragment.app.FragmentActivity;

import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.app.util.AnalyticsEvents;
import com.app.util.AppUtils;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class FileBackAdListener implements AdShowCallback {
    public final PdfReaderFragment fragment;
    /**
     * Compared with fixed placement strings; any other value turns off impression logging but
     * never the exit step.
     */
    public final String placement;
    // 0: quảng cáo inter, còn lại: quảng cáo native
    public final int classId;

    public FileBackAdListener(PdfReaderFragment pdfReaderFragment, String placement, int classId) {
        this.classId = classId;
        this.fragment = pdfReaderFragment;
        this.placement = placement;
    }

    private void onInterAdsTimeout() {
    }

    private void onNativeAdsTimeout() {
    }

    @Override
    public final void onAdsDismiss() {
        // Both branches run the same code, so classId does not change how a dismissal is handled.
        switch (this.classId) {
            case 0: {
                PdfReaderFragment pdfReaderFragment = this.fragment;
                // When the fragment is no longer added, the host activity, if any, navigates to
                // the main screen with the BACK_READ_FILE source; with no activity the call does
                // nothing.
                if (pdfReaderFragment.isAdded()) {
                    pdfReaderFragment.getInterAdsViewModel().dismissAds();
                } else {
                    FragmentActivity activity = pdfReaderFragment.getActivity();
                    if (activity != null) {
                        AppUtils.navigateToMainOrDefault(activity, "BACK_READ_FILE", 2);
                    }
                }
                return;
            }
            default: {
                PdfReaderFragment pdfReaderFragment = this.fragment;
                if (pdfReaderFragment.isAdded()) {
                    pdfReaderFragment.getInterAdsViewModel().dismissAds();
                } else {
                    FragmentActivity activity = pdfReaderFragment.getActivity();
                    if (activity != null) {
                        AppUtils.navigateToMainOrDefault(activity, "BACK_READ_FILE", 2);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onAdsShowFail(IKAdError error) {
        // The error is only checked for null and otherwise ignored; the exit runs before logging,
        // and the second log argument is true in the inter branch and false in the native one.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                onAdsDismiss();
                if (Intrinsics.areEqual(this.placement, "read_file_back_inter_external_br")) {
                    AnalyticsEvents.logAdsBackShown("no", true, this.fragment.getPdfReaderViewModel().isAlreadyReadFileAtLeast30Seconds());
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                onAdsDismiss();
                if (Intrinsics.areEqual(this.placement, "read_file_back_native_external_br")) {
                    AnalyticsEvents.logAdsBackShown("no", false, this.fragment.getPdfReaderViewModel().isAlreadyReadFileAtLeast30Seconds());
                }
                return;
        }
    }

    @Override
    public final void onAdsShowTimeout() {
        // No branch reacts to a timeout, so a timed-out show neither exits nor logs.
        switch (this.classId) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAdsShowed() {
        // Logs yes only when the placement matches this ad kind; nothing else happens here, and
        // the exit is left to onAdsDismiss.
        switch (this.classId) {
            case 0:
                if (Intrinsics.areEqual(this.placement, "read_file_back_inter_external_br")) {
                    AnalyticsEvents.logAdsBackShown("yes", true, this.fragment.getPdfReaderViewModel().isAlreadyReadFileAtLeast30Seconds());
                    return;
                }
                return;
            default:
                if (Intrinsics.areEqual(this.placement, "read_file_back_native_external_br")) {
                    AnalyticsEvents.logAdsBackShown("yes", false, this.fragment.getPdfReaderViewModel().isAlreadyReadFileAtLeast30Seconds());
                    return;
                }
                return;
        }
    }
}
