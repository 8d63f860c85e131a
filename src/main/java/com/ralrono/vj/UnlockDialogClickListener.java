/*
 * Click listener for an unlock dialog whose kind chooses which of the dialog's optional actions
 * runs before the dialog is dismissed.
 */
package com.ralrono.vj;

import android.view.View;

import com.dortalor.pdf.reader.widget.bottom_sheet.premium_or_reward.UnlockFeatureDialog;
import com.app.ads.LazyAdInvoker;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.deferred.DeferredAction;

public final class UnlockDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final UnlockFeatureDialog dialog;

    public UnlockDialogClickListener(UnlockFeatureDialog dialog, int kindInput) {
        this.kind = kindInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 runs unlockHelper and any other kind runs unlockListener; in both branches an
        // unset action is skipped and the dialog still closes.
        switch (this.kind) {
            case 0:
                UnlockFeatureDialog owner = this.dialog;
                // Throws if the dialog given to the constructor was null, before any action or
                // dismiss.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                LazyAdInvoker unlockHelper = owner.unlockHelper;
                if (unlockHelper != null) {
                    unlockHelper.invoke();
                }
                owner.dismiss();
                break;
            default:
                UnlockFeatureDialog owner2 = this.dialog;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                DeferredAction unlockListener = owner2.unlockListener;
                if (unlockListener != null) {
                    unlockListener.invoke();
                }
                owner2.dismiss();
                break;
        }
    }

}
