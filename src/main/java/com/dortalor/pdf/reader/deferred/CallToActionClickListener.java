/*
 * Forwards a click on any view to the ad layout's call-to-action view by calling performClick on
 * it, so other views can trigger the ad's action.
 */
package com.dortalor.pdf.reader.deferred;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWALF;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionClickListener implements View.OnClickListener {
    public final IkmWALF adLayout;
    public final int type;

    public CallToActionClickListener(IkmWALF adLayout, int i) {
        this.type = i;
        this.adLayout = adLayout;
    }

    @Override
    public final void onClick(final View view) {
        IkmWidgetAdLayout ikmWidgetAdLayout = adLayout;
        // All three branches are identical, so type does not change behaviour. Each reads the
        // static IkmWALF.c0 and discards it, and does nothing when there is no call-to-action
        // view.
        switch (type) {
            case 0: {
                int ignored = IkmWALF.c0;
                View callToActionView = ikmWidgetAdLayout.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.performClick();
                }
                return;
            }
            case 1: {
                int ignored = IkmWALF.c0;
                View callToActionView = ikmWidgetAdLayout.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.performClick();
                }
                return;
            }
            default: {
                int ignored = IkmWALF.c0;
                View callToActionView = ikmWidgetAdLayout.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.performClick();
                }
                return;
            }
        }
    }
}
