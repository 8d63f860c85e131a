/*
 * One-argument callback bound to a Home2Fragment; the index decides how the argument is cast and
 * which handler gets it: an IntentSender for launching the scan, a clicked View for five button
 * handlers, or an IKAdError otherwise.
 */
package com.dortalor.pdf.reader.home;

import android.content.IntentSender;
import android.view.View;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import kotlin.Unit;

public final class Home2ViewCallback implements com.lib.function.Function1 {
    public final int index;
    public final Home2Fragment fragment;

    public Home2ViewCallback(Home2Fragment home2Fragment, int i) {
        this.index = i;
        this.fragment = home2Fragment;
    }

    @Override // com.lib.function.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return Home2Fragment.launchScanIntent(this.fragment, (IntentSender) obj);
            case 1:
                return Home2Fragment.onCreateClicked(this.fragment, (View) obj);
            case 2:
                return Home2Fragment.onSortClicked(this.fragment, (View) obj);
            case 3:
                return Home2Fragment.onPremiumClicked(this.fragment, (View) obj);
            case 4:
                return Home2Fragment.onCancelSelectClicked(this.fragment, (View) obj);
            case 5:
                return Home2Fragment.onEnterSelectClicked(this.fragment, (View) obj);
            // Any index outside 0 to 5 treats the argument as an IKAdError and hides the widget ad
            // view with visibility 8 (View.GONE); the check skips setVisibility when the view is
            // already gone.
            default:
                IKAdError adError = (IKAdError) obj;
                View view = this.fragment.getWidgetAdView();
                if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
