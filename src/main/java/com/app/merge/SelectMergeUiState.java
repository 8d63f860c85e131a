/*
 * Holds an immutable snapshot of the merge document picker's state, with separate document lists
 * for all items, search results, items to merge and locked items. The selection helpers read each
 * item's isSelected flag. copy derives a new snapshot from an old one, with a bitmask choosing
 * which fields carry over. Value equality over all eight fields makes two snapshots with the same
 * contents compare equal.
 */
package com.app.merge;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.domain.model.AppError;
import com.dortalor.pdf.reader.presentation.merge.StateAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

public final class SelectMergeUiState {
    /**
     * Starting state: not loading, CONTINUE, four empty lists, no error and start time 0.
     */
    public static final SelectMergeUiState EMPTY;
    public final List<DocumentItem> items;
    public final List<DocumentItem> itemNeedMerge;
    public final List<DocumentItem> itemLockList;
    public final List<DocumentItem> itemsSearch;
    public final boolean isLoading;
    public final AppError error;
    public final long startMergeTime;

    public final StateAction stateAction;

    static {
        // One shared empty list instance serves all four list fields.
        EmptyList empty = EmptyList.INSTANCE;
        EMPTY = new SelectMergeUiState(false, StateAction.CONTINUE, empty, empty, empty, empty, null, 0L);
    }

    public SelectMergeUiState(boolean isLoading, StateAction stateAction, List<DocumentItem> items, List<DocumentItem> itemsSearch, List<DocumentItem> itemNeedMerge, List<DocumentItem> itemLockList, AppError error, long startMergeTime) {
        // Only the four lists are checked; stateAction and error are not, and error may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(itemsSearch, "itemsSearch");
        Intrinsics.checkNotNullParameter(itemNeedMerge, "itemNeedMerge");
        Intrinsics.checkNotNullParameter(itemLockList, "itemLockList");
        this.isLoading = isLoading;
        this.stateAction = stateAction;
        this.items = items;
        this.itemsSearch = itemsSearch;
        this.itemNeedMerge = itemNeedMerge;
        this.itemLockList = itemLockList;
        this.error = error;
        this.startMergeTime = startMergeTime;
    }

    public final int selectedCount() {
        int count = 0;
        // An empty list returns 0 without creating an iterator.
        if (!this.items.isEmpty()) {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                // The count is pre-incremented only for selected items. If it ever wraps past
                // Integer.MAX_VALUE to a negative value, throwCountOverflow raises an error
                // instead of returning a wrong count. Example: flags true, false, true give 2.
                if (((DocumentItem) iterator.next()).isSelected && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    public final boolean hasSelectedItems() {
        // Stops at the first selected item, so it does less work than selectedCount() > 0.
        for (Object item : this.items) {
            if (((DocumentItem) item).isSelected) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasMultipleSelected() {
        // Collects every selected item before comparing, so the whole list is scanned even after
        // two are found. Two or more selected items give true; one or none give false.
        ArrayList selected = new ArrayList();
        for (Object item : this.items) {
            if (((DocumentItem) item).isSelected) {
                selected.add(item);
            }
        }
        return selected.size() > 1;
    }

    /**
     * The selected entries of items, in list order.
     */
    public final List<DocumentItem> getSelectedDocuments() {
        ArrayList<DocumentItem> selected = new ArrayList<>();
        for (DocumentItem item : this.items) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    public final boolean isSelectedSearchItems() {
        // Looks at itemsSearch, not items, so it answers for the search results only.
        for (Object item : this.itemsSearch) {
            if (((DocumentItem) item).isSelected) {
                return true;
            }
        }
        return false;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one.
    public static SelectMergeUiState copy(SelectMergeUiState state, boolean isLoading, StateAction stateAction, ArrayList items, List itemsSearch, List itemNeedMerge, ArrayList itemLockList, AppError error, long startMergeTime, int mask) {
        // Example: mask 254 sets every bit except 1, so only isLoading comes from the argument and
        // the other seven fields come from state.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        StateAction newStateAction = (mask & 2) != 0 ? state.stateAction : stateAction;
        List newItems = (mask & 4) != 0 ? state.items : items;
        List newItemsSearch = (mask & 8) != 0 ? state.itemsSearch : itemsSearch;
        List newItemNeedMerge = (mask & 16) != 0 ? state.itemNeedMerge : itemNeedMerge;
        List newItemLockList = (mask & 32) != 0 ? state.itemLockList : itemLockList;
        AppError newError = (mask & 64) != 0 ? state.error : error;
        long newStartMergeTime = (mask & 128) != 0 ? state.startMergeTime : startMergeTime;
        // The checks run on the chosen values. A null argument is accepted for any field whose
        // mask bit is set, but it throws for an unmasked list or stateAction.
        Intrinsics.checkNotNullParameter(newStateAction, "stateAction");
        Intrinsics.checkNotNullParameter(newItems, "items");
        Intrinsics.checkNotNullParameter(newItemsSearch, "itemsSearch");
        Intrinsics.checkNotNullParameter(newItemNeedMerge, "itemNeedMerge");
        Intrinsics.checkNotNullParameter(newItemLockList, "itemLockList");
        return new SelectMergeUiState(newIsLoading, newStateAction, newItems, newItemsSearch, newItemNeedMerge, newItemLockList, newError, newStartMergeTime);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectMergeUiState)) {
            return false;
        }
        SelectMergeUiState selectMergeUiState = (SelectMergeUiState) obj;
        // stateAction is compared by identity. The lists and error use null-safe equals, so two
        // lists holding equal items in the same order match.
        return this.isLoading == selectMergeUiState.isLoading && this.stateAction == selectMergeUiState.stateAction && Intrinsics.areEqual(this.items, selectMergeUiState.items) && Intrinsics.areEqual(this.itemsSearch, selectMergeUiState.itemsSearch) && Intrinsics.areEqual(this.itemNeedMerge, selectMergeUiState.itemNeedMerge) && Intrinsics.areEqual(this.itemLockList, selectMergeUiState.itemLockList) && Intrinsics.areEqual(this.error, selectMergeUiState.error) && this.startMergeTime == selectMergeUiState.startMergeTime;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order; a null error adds 0, in line with equals.
        return Objects.hash(this.isLoading, this.stateAction, this.items, this.itemsSearch, this.itemNeedMerge, this.itemLockList, this.error, this.startMergeTime);
    }

    @Override
    public final String toString() {
        return "SelectMergeUiState(isLoading=" + this.isLoading + ", stateAction=" + this.stateAction + ", items=" + this.items + ", itemsSearch=" + this.itemsSearch + ", itemNeedMerge=" + this.itemNeedMerge + ", itemLockList=" + this.itemLockList + ", error=" + this.error + ", startMergeTime=" + this.startMergeTime + ")";
    }
}
