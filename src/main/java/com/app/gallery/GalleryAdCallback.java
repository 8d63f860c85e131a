/*
 * Ad show callback for the gallery fragment, whose callbackId chooses between two variants. Both
 * navigate away on dismiss, and a show failure is handled as a dismiss, so navigation happens
 * whether or not the ad appeared. Only a non-zero id first sets the new-onboarding flag on the
 * set-app-default manager, and only when the view model reports "feature_new_onboard". Timeout and
 * shown events take no action for either id.
 */
package com.app.gallery;

import androidx.fragment.app.FragmentActivity;

import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.app.util.AppUtils;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;

public final class GalleryAdCallback implements AdShowCallback {
    public final int callbackId;
    public final GalleryFragment fragment;

    public GalleryAdCallback(GalleryFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public final void onAdsDismiss() {
        if (this.callbackId != 0) {
            GalleryFragment galleryFragment = this.fragment;
            // The flag is set only for an exact match, so any other value or null leaves it unset.
            if (galleryFragment.getImageToPDFViewModel().getOpenFromNewBrOnBoard() != null
                    && Intrinsics.areEqual(galleryFragment.getImageToPDFViewModel().getOpenFromNewBrOnBoard(), "feature_new_onboard")) {
                galleryFragment.getSetAppDefaultManager().setFromNewOnboard(true);
            }
            FragmentActivity activity = galleryFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // The navigation call is the same in both branches; only the onboarding flag step
            // differs.
            AppUtils.navigateToMainOrDefault(activity, null, 3);
            return;
        }
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        AppUtils.navigateToMainOrDefault(activity, null, 3);
    }

    @Override
    public final void onAdsShowFail(IKAdError error) {
        if (this.callbackId != 0) {
            Intrinsics.checkNotNullParameter(error, "error");
            // Both branches check the error for null and then delegate to onAdsDismiss.
            onAdsDismiss();
        } else {
            Intrinsics.checkNotNullParameter(error, "error");
            onAdsDismiss();
        }
    }

    @Override
    public final void onAdsShowTimeout() {
        // The id is read and no action follows.
        int callbackId = this.callbackId;
    }

    @Override
    public final void onAdsShowed() {
        int callbackId = this.callbackId;
    }
}
