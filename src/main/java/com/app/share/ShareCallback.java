/*
 * Dispatches a single-argument callback for the share activity by index: 0 opens the main
 * activity, 1 finishes with a result, 2 handles a tapped share item, and any other index treats
 * the argument as an ad error.
 */
package com.app.share;

import android.view.View;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShareCallback implements Function1 {
    public final int index;
    public final ShareActivity activity;

    public ShareCallback(ShareActivity shareActivity, int actionIndex) {
        this.index = actionIndex;
        this.activity = shareActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // Each case ends with a return, so only indexes outside 0 to 2 reach the ad error handling
        // below.
        switch (this.index) {
            case 0: {
                this.activity.openMainActivity((View) object);
                return Unit.INSTANCE;
            }
            case 1: {
                this.activity.finishWithResult((View) object);
                return Unit.INSTANCE;
            }
            case 2: {
                this.activity.handleShareItem((ShareItem) object);
                return Unit.INSTANCE;
            }
        }
        // Ad failed to load: hide the ad container
        IKAdError adError = (IKAdError) object;
        View view = this.activity.getWidgetAdView();
        // The ad view is already GONE, so return without setting it again.
        if (view.getVisibility() == View.GONE) return Unit.INSTANCE;
        // GONE also removes the container's space from the layout, unlike INVISIBLE.
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
