/*
 * Click callback for the view-settings sheet that sets the page view mode. Index 0 chooses a
 * vertical mode and any other index a horizontal one. The continuous switch in the bound layout
 * decides between the continuous and discontinuous variant. The view model is updated before the
 * sheet is dismissed.
 */
package com.app.sheet;

import android.view.View;

import kotlin.Unit;
import com.dortalor.pdf.binding.ViewSettingBinding;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet;

public final class ViewSettingModeHandler implements Function1 {
    public final int caseIndex;
    /**
     * Layout binding whose switchContinuous is read on each call, not cached.
     */
    public final ViewSettingBinding binding;
    public final ViewSettingBottomSheet sheet;

    public ViewSettingModeHandler(ViewSettingBinding viewSettingBinding, ViewSettingBottomSheet viewSettingBottomSheet, int i) {
        this.caseIndex = i;
        this.binding = viewSettingBinding;
        this.sheet = viewSettingBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        PageViewMode pageViewMode;
        ViewSettingBinding viewSettingBinding = this.binding;
        ViewSettingBottomSheet viewSettingBottomSheet = this.sheet;
        View view = (View) obj;
        switch (this.caseIndex) {
            case 0:
                // The switch is read at click time, so index 1 with the switch on gives
                // HORIZONTAL_CONTINUOUS and with it off gives HORIZONTAL_DISCONTINUOUS.
                if (viewSettingBinding.switchContinuous.isChecked()) {
                    pageViewMode = PageViewMode.VERTICAL_CONTINUOUS;
                } else {
                    pageViewMode = PageViewMode.VERTICAL_DISCONTINUOUS;
                }
                viewSettingBottomSheet.getViewModel().updatePageViewMode(pageViewMode);
                viewSettingBottomSheet.dismiss();
                return Unit.INSTANCE;
            default:
                if (viewSettingBinding.switchContinuous.isChecked()) {
                    pageViewMode = PageViewMode.HORIZONTAL_CONTINUOUS;
                } else {
                    pageViewMode = PageViewMode.HORIZONTAL_DISCONTINUOUS;
                }
                viewSettingBottomSheet.getViewModel().updatePageViewMode(pageViewMode);
                viewSettingBottomSheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
