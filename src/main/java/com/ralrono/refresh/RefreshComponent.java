/*
 * Contract for a component that hands out its view and spinner style, accepts colors, and receives
 * callbacks for initialization, layout offset, state change, footer movement and finish.
 */
package com.ralrono.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.app.levels.StateFlags;
import com.app.cleaner.CleanerFactory;

public interface RefreshComponent {
    View getView();

    StateFlags getSpinnerStyle();

    /**
     * Varargs lets callers pass zero colors, so implementations can receive an empty array.
     */
    void setPrimaryColors(int... colors);

    void onInitialized(LayoutProvider layoutProvider, int height, int maxDragHeight);

    void onLayoutOffset(SmartRefreshLayout refreshLayout, int offset, int duration);

    void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void onFooterMoving(CleanerFactory footer, int offset, int height);

    int onFinish(LayoutProvider refreshLayout, boolean success);
}
