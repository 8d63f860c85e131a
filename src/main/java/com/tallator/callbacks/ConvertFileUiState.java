/*
 * Immutable UI state made of a loading flag, a StateAction, three document lists, an optional
 * AppError, a merge start time and a ConvertType. Updates go through the static copy, which builds
 * a new instance and keeps chosen fields from the old one. EMPTY is the shared starting value.
 * equals, hashCode and toString cover all eight fields, so two states with equal contents compare
 * equal.
 */
package com.tallator.callbacks;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.domain.model.AppError;
import com.dortalor.pdf.reader.presentation.convert.ConvertType;
import com.dortalor.pdf.reader.presentation.convert.StateAction;
import kotlin.jvm.internal.Intrinsics;
import com.tallator.state.Companion;
import com.app.text.StringFormatter;
import com.tallator.util.BuilderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ConvertFileUiState {
    public static final Companion Companion;
    public static final ConvertFileUiState EMPTY;
    public final boolean isLoading;
    public final StateAction stateAction;
    public final List items;
    public final List itemsSearch;
    public final List itemLockList;
    public final AppError error;
    public final long startMergeTime;
    public final ConvertType convertType;

    static {
        ConvertType convertType = ConvertType.WORD_TO_PDF;
        Companion = new Companion();
        EmptyList empty = EmptyList.a_3;
        // EMPTY uses one empty list for all three lists, no error, a merge time of 0,
        // StateAction.CONTINUE and ConvertType.WORD_TO_PDF.
        EMPTY = new ConvertFileUiState(false, StateAction.CONTINUE, empty, empty, empty, null, 0L, convertType);
    }

    /**
     * stateAction and error are not null-checked here; error may be null, while hashCode needs
     * stateAction to be non-null.
     */
    public ConvertFileUiState(boolean isLoading, StateAction stateAction, List items, List itemsSearch, List itemLockList, AppError error, long startMergeTime, ConvertType convertType) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(itemsSearch, "itemsSearch");
        Intrinsics.checkNotNullParameter(itemLockList, "itemLockList");
        Intrinsics.checkNotNullParameter(convertType, "convertType");
        this.isLoading = isLoading;
        this.stateAction = stateAction;
        this.items = items;
        this.itemsSearch = itemsSearch;
        this.itemLockList = itemLockList;
        this.error = error;
        this.startMergeTime = startMergeTime;
        this.convertType = convertType;
    }

    /**
     * Each set bit of i keeps that field from convertFileUiState, and each clear bit takes the
     * argument: 1 isLoading, 2 stateAction, 4 items, 8 itemsSearch, 32 error, 128 convertType.
     * itemLockList and startMergeTime always come from the source. For example, i = 171
     * (1+2+8+32+128) keeps everything but items, which comes from arrayList.
     */
    public static ConvertFileUiState copy(ConvertFileUiState convertFileUiState, boolean z, StateAction stateAction, ArrayList arrayList, List list, AppError appError,ConvertType convertType, int i) {
        boolean isLoading = (i & 1) != 0 ? convertFileUiState.isLoading : z;
        StateAction stateAction2 = (i & 2) != 0 ? convertFileUiState.stateAction : stateAction;
        List items = (i & 4) != 0 ? convertFileUiState.items : arrayList;
        List itemsSearch = (i & 8) != 0 ? convertFileUiState.itemsSearch : list;
        List itemLockList = convertFileUiState.itemLockList;
        AppError error = (i & 32) != 0 ? convertFileUiState.error : appError;
        long startMergeTime = convertFileUiState.startMergeTime;
        ConvertType convertType2 = (i & 128) != 0 ? convertFileUiState.convertType : convertType;
        // The checks run on the chosen values, so a null argument throws only when its bit is
        // clear; error may stay null.
        Intrinsics.checkNotNullParameter(stateAction2, "stateAction");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(itemsSearch, "itemsSearch");
        Intrinsics.checkNotNullParameter(itemLockList, "itemLockList");
        Intrinsics.checkNotNullParameter(convertType2, "convertType");
        return new ConvertFileUiState(isLoading, stateAction2, items, itemsSearch, itemLockList, error, startMergeTime, convertType2);
    }

    /**
     * Walks items in order and returns the first DocumentItem whose isSelected is true, or null
     * when none is selected or the list is empty. Every element visited is cast to DocumentItem.
     */
    public final DocumentItem firstUnlockedItem() {
        Object obj = null;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((DocumentItem) next).isSelected) {
                obj = next;
                break;
            }
        }
        return (DocumentItem) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertFileUiState)) {
            return false;
        }
        ConvertFileUiState other = (ConvertFileUiState) obj;
        boolean z = other.isLoading;
        if (this.isLoading != z) {
            return false;
        }
        if (this.stateAction != other.stateAction) {
            return false;
        }
        // Lists are compared with their own equals, so two lists holding equal elements in the
        // same order match.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemsSearch, other.itemsSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemLockList, other.itemLockList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (this.startMergeTime != other.startMergeTime) {
            return false;
        }
        return this.convertType == other.convertType;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with factor 31, and a null error adds 0. For
        // isLoading false, Boolean.hashCode gives 1237, times 31 is 38347, and stateAction's hash
        // is added to that.
        int hashCode = (this.stateAction.hashCode() + (Boolean.hashCode(this.isLoading) * 31)) * 31;
        List list = this.items;
        int k = BuilderUtil.mixHash(BuilderUtil.mixHash(BuilderUtil.mixHash(hashCode, 31, list), 31, itemsSearch), 31, itemLockList);
        AppError error = this.error;
        return this.convertType.hashCode() + StringFormatter.mixLongHash((k + (error == null ? 0 : error.hashCode())) * 31, 31, startMergeTime);
    }

    @Override
    public final String toString() {
        return "SelectConvertFileUiState(isLoading=" + this.isLoading + ", stateAction=" + this.stateAction + ", items=" + this.items + ", itemsSearch=" + this.itemsSearch + ", itemLockList=" + this.itemLockList + ", error=" + this.error + ", startMergeTime=" + this.startMergeTime + ", convertType=" + this.convertType + ")";
    }
}
