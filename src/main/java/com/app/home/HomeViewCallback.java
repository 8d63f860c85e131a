/*
 * Turns a HomeFragment and an index into a one-argument function whose invoke sends its argument
 * to the handler the index selects. Indices 0 to 3 and 5 to 8 treat the argument as a View, index
 * 4 treats it as an IntentSender, and any other index treats it as an IKAdError.
 */
package com.app.home;

import android.content.IntentSender;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;

public final class HomeViewCallback implements Function1 {
    public final int index;
    public final HomeFragment fragment;

    public HomeViewCallback(HomeFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object view) {
        return switch (index) {
            case 0 -> HomeFragment.handleViewClick0(fragment, (View) view);
            case 1 -> HomeFragment.handleViewClick1(fragment, (View) view);
            case 2 -> HomeFragment.handleViewClick2(fragment, (View) view);
            case 3 -> HomeFragment.handleViewClick3(fragment, (View) view);
            // Case 4 is the only branch that casts to IntentSender, so passing a View here throws
            // ClassCastException.
            case 4 -> HomeFragment.handleIntentSender(fragment, (IntentSender) view);
            case 5 -> HomeFragment.handleViewClick5(fragment, (View) view);
            case 6 -> HomeFragment.handleViewClick6(fragment, (View) view);
            case 7 -> HomeFragment.handleViewClick7(fragment, (View) view);
            case 8 -> HomeFragment.handleViewClick8(fragment, (View) view);
            default -> {
                // Ad failed to load: hide the widget ad slot.
                IKAdError error = (IKAdError) view;
                View adView = this.fragment.getWidgetAdView();
                // The value 8 is View.GONE; the visibility is written only when it is not already
                // hidden.
                if (adView.getVisibility() != 8) {
                    adView.setVisibility(8);
                }

                yield Unit.INSTANCE;
            }
        };
    }
}
