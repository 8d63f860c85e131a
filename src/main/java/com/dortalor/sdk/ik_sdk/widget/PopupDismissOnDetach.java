/*
 * Dismisses the controller's popup window when the anchor view leaves its window, and unregisters
 * itself first so it runs once per registration.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissOnDetach implements View.OnAttachStateChangeListener {
    public final AdController screenController;
    public final View anchorView;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // It is removed before the dismiss, so a throwing dismiss cannot leave the listener
        // attached.
        this.anchorView.removeOnAttachStateChangeListener(this);
        try {
            // The popup is read at detach time; if it is null nothing happens, and exceptions from
            // dismiss are discarded.
            PopupWindow localPopupWindow = this.screenController.popupWindow;
            if (localPopupWindow != null) {
                localPopupWindow.dismiss();
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    public PopupDismissOnDetach(View $anchorView, kotlinx.coroutines.CoroutineScope $super, AdController $screenController) {
        anchorView = $anchorView;
        screenController = $screenController;
    }
}
