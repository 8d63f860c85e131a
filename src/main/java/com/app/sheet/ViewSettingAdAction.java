/*
 * Two zero-argument callbacks for the view-settings sheet. Index 0 builds an ad widget view on the
 * sheet's context and returns it. Any other index hides the sheet's ad container and returns
 * Unit.INSTANCE.
 */
package com.app.sheet;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import com.dortalor.pdf.binding.ViewSettingBinding;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet;

import kotlin.jvm.functions.Function0;

public final class ViewSettingAdAction implements Function0 {
    public final int caseIndex;
    public final ViewSettingBottomSheet sheet;

    public ViewSettingAdAction(ViewSettingBottomSheet viewSettingBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = viewSettingBottomSheet;
    }

    @Override
    public final Object invoke() {
        ViewSettingBottomSheet viewSettingBottomSheet = this.sheet;
        switch (this.caseIndex) {
            case 0:
                Context requireContext = viewSettingBottomSheet.requireContext();
                IkmWidgetAdView ikmWidgetAdView = new IkmWidgetAdView(requireContext);
                // 0 is Color.TRANSPARENT, so whatever lies behind the view shows through.
                ikmWidgetAdView.setBackgroundColor(0);
                return ikmWidgetAdView;
            default:
                View flContainerAds = ((ViewSettingBinding) viewSettingBottomSheet.getBinding()).flContainerAds;
                // 8 is View.GONE; the visibility is written only when it differs.
                if (flContainerAds.getVisibility() != 8) {
                    flContainerAds.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
