/*
 * Reacts to a compound button's checked change in one of three ways, picked by caseIndex. Indexes
 * 0 and 1 act on a view-settings sheet and both then dismiss it. Index 0 calls invertColor
 * whatever the new checked state is. Index 1 turns continuous paging on or off and keeps the
 * current page orientation. Any other index treats target as a Chip: it updates the selection of
 * the chip's group, then forwards the event to the chip's own listener.
 */
package com.app.sheet;

import android.widget.CompoundButton;

import com.app.chip.ChipGroupController;
import com.app.chip.ChipGroupHandle;
import com.app.webkit.ListenerDispatcher;
import com.dortalor.pdf.reader.action.PdfReaderUiState;
import com.google.android.material.chip.Chip;
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet;

import kotlin.NoWhenBranchMatchedException;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indexes 0 and 1 expect a ViewSettingBottomSheet in target, and any other value expects a
     * Chip; a mismatch throws ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    public CheckedChangeHandler(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChipGroupController chipGroupController;
        switch (this.caseIndex) {
            case 0:
                ViewSettingBottomSheet viewSettingBottomSheet = (ViewSettingBottomSheet) this.target;
                viewSettingBottomSheet.getViewModel().invertColor();
                viewSettingBottomSheet.dismiss();
                return;
            case 1:
                ViewSettingBottomSheet viewSettingBottomSheet2 = (ViewSettingBottomSheet) this.target;
                // Only the ordinal of the current mode is read. Ordinals 0 and 1 keep a vertical
                // mode and 2 and 3 a horizontal one, while z picks continuous or not; for example
                // ordinal 3 with z false gives HORIZONTAL_DISCONTINUOUS.
                int ordinal = ((PdfReaderUiState) viewSettingBottomSheet2.getViewModel().getUiState().getValue()).pageViewMode.ordinal();
                PageViewMode pageViewMode;
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    pageViewMode = z ? PageViewMode.HORIZONTAL_CONTINUOUS : PageViewMode.HORIZONTAL_DISCONTINUOUS;
                } else {
                    pageViewMode = z ? PageViewMode.VERTICAL_CONTINUOUS : PageViewMode.VERTICAL_DISCONTINUOUS;
                }
                viewSettingBottomSheet2.getViewModel().updatePageViewMode(pageViewMode);
                viewSettingBottomSheet2.dismiss();
                return;
            default:
                Chip chip = (Chip) this.target;
                ChipGroupHandle chipGroupHandle = chip.onCheckedChangeListenerInternal;
                if (chipGroupHandle != null) {
                    chipGroupController = (ChipGroupController) ((ListenerDispatcher) chipGroupHandle).target;
                    // Uncheck receives the controller's selectionRequired flag, and the group is
                    // notified only when check or uncheck returns true.
                    if (z ? chipGroupController.check(chip) : chipGroupController.uncheck(chip, chipGroupController.selectionRequired)) {
                        chipGroupController.notifyCheckedStateChanged();
                    }
                }
                // Runs even when the chip has no group handle.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
