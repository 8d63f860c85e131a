/*
 * Deferred handler for notification permission dialogs on a BaseFragment. Variants 0 and 1 pass
 * the fragment and action to static helpers for the confirm and error dialogs. Any other value
 * dismisses the stored notification dialog, runs the action, and then asks for the permission.
 */
package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.BaseFragment;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NotificationPermissionAction implements Function0 {
    public final int variant;
    public final BaseFragment fragment;
    public final Function0 action;

    public NotificationPermissionAction(BaseFragment baseFragment, Function0 function0, int i) {
        this.variant = i;
        this.fragment = baseFragment;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseFragment.dismissConfirmDialogAndRun(this.fragment, this.action);
                return Unit.INSTANCE;
            case 1:
                BaseFragment.dismissErrorDialogAndRun(this.fragment, this.action);
                return Unit.INSTANCE;
            default:
                BaseFragment baseFragment = this.fragment;
                com.ralrono.eb.k notificationPermissionDialog = baseFragment.getNotificationPermissionDialog();
                // A missing dialog or a null action is skipped, so the permission request at the
                // end still runs.
                if (notificationPermissionDialog != null) {
                    notificationPermissionDialog.dismissAllowingStateLoss();
                }
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                baseFragment.requestNotificationPermissionIfNeeded();
                return Unit.INSTANCE;
        }
    }
}
