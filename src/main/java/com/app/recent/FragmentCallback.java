/*
 * Adapts two of RecentFavoriteFragment's static handlers to Function1. Mode 0 casts the argument
 * to DocumentItem and mode 1 casts it to View, so a caller passing the wrong type for its mode
 * gets a ClassCastException. The handler's return value is passed back unchanged.
 */
package com.app.recent;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;

public final class FragmentCallback implements Function1 {
    public final int mode;
    public final RecentFavoriteFragment fragment;

    public FragmentCallback(RecentFavoriteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                return RecentFavoriteFragment.handleDocumentItem(fragment, (DocumentItem) obj);
            default:
                return RecentFavoriteFragment.handleViewClick(fragment, (View) obj);
        }
    }
}
