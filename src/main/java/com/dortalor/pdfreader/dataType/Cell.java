/*
 * Wraps one table value under a string id and exposes it for sorting as content and for filtering
 * as a text keyword.
 */
package com.dortalor.pdfreader.dataType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.widgets.tableview.filter.IFilterableModel;
import com.dortalor.pdfreader.widgets.tableview.sort.ISortableModel;

public class Cell implements ISortableModel, IFilterableModel {
    @Nullable
    private final Object mData;
    @NonNull
    private final String mId; // Id(cellId)
    @NonNull
    private final String mFilterKeyword;
    /**
     * The keyword is built once from the final data, so it always matches getContent. Null data
     * gives the text "null", which a filter can still match.
     */
    public Cell(@NonNull String cellId, @Nullable Object data) {
        mId = cellId;
        mData = data;
        mFilterKeyword = String.valueOf(mData);
    }

    @Nullable
    @Override
    public Object getContent() {
        return mData;
    }

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    @Override
    public String getId() {
        return mId;
    }

    @NonNull
    @Override
    public String getFilterableKeyword() {
        return mFilterKeyword;
    }
}
