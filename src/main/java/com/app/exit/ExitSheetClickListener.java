/*
 * Handles a click on the exit sheet by index: index 0 tells the main view model to exit with the
 * flag false and then dismisses the sheet, while any other index only dismisses it.
 */
package com.app.exit;

import android.view.View;

import com.app.bottomsheet.BottomSheetBase;
import com.dortalor.pdf.reader.presentation.main.MainViewModel;
import com.dortalor.pdf.reader.widget.bottom_sheet.exit.ExitBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class ExitSheetClickListener implements View.OnClickListener {
    public final int index;
    public final ExitBottomSheet sheet;

    public ExitSheetClickListener(ExitBottomSheet exitBottomSheet, int n) {
        this.index = n;
        this.sheet = exitBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 is the only case that reaches the view model; every other value, negatives
        // included, falls to the default branch and just dismisses.
        switch (this.index) {
            default: {
                Intrinsics.checkNotNullParameter(this.sheet, "this$0");
                ((BottomSheetBase)this.sheet).dismiss();
                return;
            }
            case 0: {
                ExitBottomSheet exitBottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(exitBottomSheet, "this$0");
                ((MainViewModel)exitBottomSheet.mainViewModelDelegate.getValue()).onExitApp(false);
                exitBottomSheet.dismiss();
            }
        }
    }
}
