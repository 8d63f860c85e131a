/*
 * One Function1 class stands in for several SelectMergePdfFragment callbacks: the index given at
 * construction picks which static fragment handler gets the argument and supplies the return
 * value. Indexes 0 to 4 cast the argument to View and route it to the back, search, select-all,
 * merge and clear-search handlers.
 */
package com.app.merge.ui;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment;
import kotlin.jvm.functions.Function1;

public final class SelectMergeListener implements Function1 {
    public final int index;
    public final SelectMergePdfFragment fragment;

    public SelectMergeListener(SelectMergePdfFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        // Any index other than 0 to 4, such as 5 or -1, reaches the default branch, where an
        // argument that is not an IkmWidgetAdView throws ClassCastException.
        switch (index) {
            case 0:
                return SelectMergePdfFragment.onBackButtonClick(fragment, (View) view);
            case 1:
                return SelectMergePdfFragment.onSearchButtonClick(fragment, (View) view);
            case 2:
                return SelectMergePdfFragment.onSelectAllClick(fragment, (View) view);
            case 3:
                return SelectMergePdfFragment.onMergeButtonClick(fragment, (View) view);
            case 4:
                return SelectMergePdfFragment.onClearSearchClick(fragment, (View) view);
            default:
                return SelectMergePdfFragment.onAdViewReady(fragment, (IkmWidgetAdView) view);
        }
    }
}
