package com.tallator.callbacks;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity;
import com.tallator.activity.BackPressCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertBackCallback extends BackPressCallback {
    public final Object owner;
    public final int kind;

    /**
     * kind is fixed to 3 here, and the base gets false where the general constructor passes true.
     */
    public ConvertBackCallback(androidx.navigation.d navController) {
        super(false);
        kind = 3;
        owner = navController;
    }

    public ConvertBackCallback(Object owner, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                ((ConvertFileActivity) owner).handleBackPress();
                break;
            case 1:
                // The result is returned before finish() for both billing screens.
                BillingActivity activity = (BillingActivity) owner;
                activity.returnResult(false);
                activity.finish();
                break;
            case 2:
                BillingSaleActivity saleActivity = (BillingSaleActivity) owner;
                saleActivity.returnResult(false);
                saleActivity.finish();
                break;
            case 3:
                androidx.navigation.d navController = (androidx.navigation.d) owner;
                // This runs only when g is non-empty. e() must then return non-null, and b() runs
                // only when k returns true.
                if (!navController.g.isEmpty()) {
                    androidx.navigation.f current = navController.e();
                    Intrinsics.checkNotNull(current);
                    if (navController.k(current.h_2, true, false)) {
                        navController.b();
                    }
                }
                break;
            default:
                BaseFragment baseFragment = (BaseFragment) owner;
                if (baseFragment.isEnableBackPress()) {
                    baseFragment.onBackPressed();
                } else {
                    // Disabling first sends the re-dispatched press to the next handler instead of
                    // back here. The callback stays disabled afterwards.
                    setEnabled(false);
                    baseFragment.requireActivity().getOnBackPressedDispatcher().dispatchBackPress();
                }
                break;
        }
    }
}
