/*
 * Dismisses the owning AdController's popup window once the anchor view leaves its window. The
 * listener first unregisters from the anchor, and a Throwable from dismiss is wrapped and dropped.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.bundled.coroutines.ScopeHandle;

import kotlin.ResultKt;

public final class PopupDetachListener implements View.OnAttachStateChangeListener {
    public final View anchorView;
    public final AdController owner;

    public PopupDetachListener(View anchorView, ScopeHandle scope, AdController owner) {
        this.anchorView = anchorView;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.anchorView.removeOnAttachStateChangeListener(this);
        try {
            // The popup is read at detach time, so a window the owner sets after construction is
            // still dismissed.
            PopupWindow window = this.owner.popupWindow;
            if (window != null) {
                window.dismiss();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
