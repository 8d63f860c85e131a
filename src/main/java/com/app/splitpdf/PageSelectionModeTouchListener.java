/*
 * Touch listener for the page grid. While the fragment is in select mode, dragging over an item
 * clicks that item, and each gesture end (tap, long press, multi-item move or cancel) turns select
 * mode off.
 */
package com.app.splitpdf;

import android.content.Context;

import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;

public final class PageSelectionModeTouchListener extends PageSelectionTouchListener {
    public final PageSelectionFragment fragment;

    public PageSelectionModeTouchListener(PageSelectionFragment pageSelectionFragment, Context context) {
        super(context);
        this.fragment = pageSelectionFragment;
    }

    @Override
    public final void onSingleTap() {
        this.fragment.setOnModeSelect(false);
    }

    @Override
    public final void onPressDown(int position) {
    }

    @Override
    public final void onMultiTouch() {
        this.fragment.setOnModeSelect(false);
    }

    @Override
    public final void onLongPress() {
        this.fragment.setOnModeSelect(false);
    }

    @Override
    public final void onDragItem(int position) {
        PageSelectionFragment pageSelectionFragment = this.fragment;
        // The base class calls this once each time the finger enters a different item, so a page
        // is clicked once per entry and only while select mode is on.
        if (pageSelectionFragment.isOnModeSelect()) {
            pageSelectionFragment.clickItem(position);
        }
    }

    @Override
    public final void onTouchCancel() {
        this.fragment.setOnModeSelect(false);
    }
}
