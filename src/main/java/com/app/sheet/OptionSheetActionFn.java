/*
 * Zero-argument callbacks for the general options sheet, with one class serving five actions
 * picked by caseIndex. Indexes 0 to 2 delegate to static helpers on OptionBottomSheet and return
 * their results. Index 3 opens the set-default-app guide, and any other index hides the ad
 * container.
 */
package com.app.sheet;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import kotlin.Unit;
import com.dortalor.pdf.binding.OptionSheetBinding;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;

import kotlin.jvm.functions.Function0;

public final class OptionSheetActionFn implements Function0 {
    public final int caseIndex;
    public final OptionBottomSheet sheet;

    public OptionSheetActionFn(OptionBottomSheet optionBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = optionBottomSheet;
    }

    @Override
    public final Object invoke() {
        OptionBottomSheet sheet = this.sheet;
        switch (this.caseIndex) {
            case 0:
                return OptionBottomSheet.dismissPasswordDialog(sheet);
            case 1:
                return OptionBottomSheet.shareDocument(sheet);
            case 2:
                return OptionBottomSheet.createWidgetAdView(sheet);
            case 3:
                // requireContext throws IllegalStateException if the sheet is not attached when
                // this runs.
                Context requireContext = sheet.requireContext();
                Intent intent = new Intent(sheet.requireContext(), GuideSetAppDefaultActivity.class);
                BaseBundle arguments = sheet.getArguments();
                // FILE_PATH is copied from the sheet's arguments, or is null when it has none;
                // IS_OPEN_FILE is always false from here.
                intent.putExtra("FILE_PATH", arguments != null ? arguments.getString("FILE_PATH") : null);
                intent.putExtra("IS_OPEN_FILE", false);
                requireContext.startActivity(intent);
                return Unit.INSTANCE;
            default:
                View flContainerAds = ((OptionSheetBinding) sheet.getBinding()).flContainerAds;
                // 8 is View.GONE; the check skips a redundant visibility write.
                if (flContainerAds.getVisibility() != 8) {
                    flContainerAds.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
