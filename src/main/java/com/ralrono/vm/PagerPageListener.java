/*
 * Adapts a page-change listener to a PageScrollCallback, forwarding only scroll progress and
 * ignoring state changes and selections.
 */
package com.ralrono.vm;

import com.ralrono.um.PageScrollCallback;
import com.ralrono.x4.PageChangeListener;

public final class PagerPageListener implements PageChangeListener {
    public final PageScrollCallback callback;

    public PagerPageListener(PageScrollCallback callbackInput) {
        this.callback = callbackInput;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes the offset before the position, the reverse of this method's order, and drops the
        // pixel offset.
        this.callback.onScrolled(positionOffset, position);
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
