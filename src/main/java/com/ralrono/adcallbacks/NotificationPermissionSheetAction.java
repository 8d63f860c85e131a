/*
 * Shows the notification permission bottom sheet for a BaseFragment when invoked and records the
 * result on the fragment. The sheet's allow button runs a variant-2 NotificationPermissionAction,
 * which dismisses the sheet, runs onAllow and requests the permission. Its close button runs a
 * CallbackAction built from the same onAllow. onShown runs only when a sheet was actually shown,
 * and the fragment's stored dialog is then that sheet, or null otherwise.
 */
package com.ralrono.adcallbacks;

import androidx.fragment.app.FragmentManager;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.NotificationPmsBottomSheet;
import com.app.tutorial.CallbackAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NotificationPermissionSheetAction implements Function0 {

    public final BaseFragment fragment;

    public final int titleRes;
    public final int messageRes;

    public final Function0 onAllow;

    public final Function0 onShown;

    public NotificationPermissionSheetAction(BaseFragment baseFragment, int i, int i2, boolean z, Function0 function0, Function0 function02) {
        this.fragment = baseFragment;
        this.titleRes = i;
        this.messageRes = i2;
        this.onAllow = function0;
        this.onShown = function02;
    }

    @Override
    public final Object invoke() {
        int titleRes = this.titleRes;
        int messageRes = this.messageRes;
        BaseFragment baseFragment = this.fragment;
        FragmentManager parentFragmentManager = baseFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
        Function0 onAllow = this.onAllow;
        NotificationPermissionAction allowAction = new NotificationPermissionAction(baseFragment, onAllow, 2);
        CallbackAction closeAction = new CallbackAction(6, onAllow);
        boolean stateSaved = parentFragmentManager.O();
        NotificationPmsBottomSheet sheet = null;
        NotificationPmsBottomSheet shownSheet;
        // Only one sheet at a time, and never after the state has been saved.
        if (!stateSaved && !NotificationPmsBottomSheet.isShowing
                && parentFragmentManager.findFragmentByTag(NotificationPmsBottomSheet.class.getSimpleName()) == null) {
            try {
                // Raising the static isShowing flag first makes any later invocation skip the
                // sheet while the flag stays set.
                NotificationPmsBottomSheet.isShowing = true;
                shownSheet = new NotificationPmsBottomSheet();
                shownSheet.titleRes = titleRes;
                shownSheet.messageRes = messageRes;
                shownSheet.onAllowClick = allowAction;
                shownSheet.onCloseClick = closeAction;
                shownSheet.show(parentFragmentManager, NotificationPmsBottomSheet.class.getSimpleName());
            } catch (Throwable e) {
                shownSheet = null;
            }
        } else {
            shownSheet = null;
        }
        if (shownSheet != null) {
            this.onShown.invoke();
            sheet = shownSheet;
        }
        // The previous stored dialog is always overwritten, with null when nothing was shown.
        baseFragment.setNotificationPermissionDialog(sheet);
        return Unit.INSTANCE;
    }
}
