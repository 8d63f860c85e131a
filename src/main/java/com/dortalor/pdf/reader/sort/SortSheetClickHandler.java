/*
 * Click handler for a sort bottom sheet that edits the sort type held in the sheet's view model.
 * Codes 0 to 4 only change the view model's MutableStateFlow of SortType, each replacing either
 * the field or the direction and keeping the other part. Any other code commits the current flow
 * value through updateSortType and dismisses the sheet. So choices pile up in the flow until the
 * confirming code runs.
 */
package com.dortalor.pdf.reader.sort;

import android.view.View;

import com.dortalor.pdf.reader.widget.bottom_sheet.sort.SortBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.sort.SortBy;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SortSheetClickHandler implements Function1<View, Unit> {
    public final int action;
    public final SortBottomSheet sheet;

    public SortSheetClickHandler(SortBottomSheet sortBottomSheet, int actionCode) {
        this.action = actionCode;
        this.sheet = sortBottomSheet;
    }

    @Override
    public final Unit invoke(View view) {
        // Each edit reads the current value, builds a modified copy and retries compareAndSet
        // until no other writer changed the value between read and write. Because SortType defines
        // equals, an edit that yields an equal value leaves the flow as it is and emits nothing.
        switch (this.action) {
            case 0: {
                // Mask 2 keeps the current direction, so SortType(SIZE, true) becomes
                // SortType(DATE, true).
                MutableStateFlow sortTypeFlow = this.sheet.getViewModel().getSortTypeFlow();
                MutableStateFlow stateFlow;
                Object value;
                // Retry until the updated sort type is set atomically.
                do {
                    stateFlow = sortTypeFlow;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SortType.copy$default((SortType) value, SortBy.DATE, false, 2)));
                return Unit.INSTANCE;
            }
            // Same as code 0 but selects NAME, keeping the direction.
            case 1: {
                MutableStateFlow sortTypeFlow = this.sheet.getViewModel().getSortTypeFlow();
                MutableStateFlow stateFlow;
                Object value;
                do {
                    stateFlow = sortTypeFlow;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SortType.copy$default((SortType) value, SortBy.NAME, false, 2)));
                return Unit.INSTANCE;
            }
            // Same as code 0 but selects SIZE, keeping the direction.
            case 2: {
                MutableStateFlow sortTypeFlow = this.sheet.getViewModel().getSortTypeFlow();
                MutableStateFlow stateFlow;
                Object value;
                do {
                    stateFlow = sortTypeFlow;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SortType.copy$default((SortType) value, SortBy.SIZE, false, 2)));
                return Unit.INSTANCE;
            }
            // Mask 1 keeps the current type; the null passed for it is replaced inside
            // copy$default before the constructor's null check. For example, SortType(NAME, false)
            // becomes SortType(NAME, true).
            case 3: {
                MutableStateFlow sortTypeFlow = this.sheet.getViewModel().getSortTypeFlow();
                MutableStateFlow stateFlow;
                Object value;
                do {
                    stateFlow = sortTypeFlow;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SortType.copy$default((SortType) value, null, true, 1)));
                return Unit.INSTANCE;
            }
            // Sets descending and keeps the type, so SortType(NAME, true) becomes SortType(NAME,
            // false).
            case 4: {
                MutableStateFlow sortTypeFlow = this.sheet.getViewModel().getSortTypeFlow();
                MutableStateFlow stateFlow;
                Object value;
                do {
                    stateFlow = sortTypeFlow;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SortType.copy$default((SortType) value, null, false, 1)));
                return Unit.INSTANCE;
            }
            default:
                // Commits whatever the flow holds after the earlier edits, and only then dismisses
                // the sheet, so the choice is handed over before the sheet closes.
                this.sheet.getViewModel().updateSortType((SortType) ((MutableStateFlow) this.sheet.getViewModel().getSortTypeFlow()).getValue());
                this.sheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
