/*
 * Back-press callback that routes the press, by kind, to an activity, a NavController or a
 * BaseFragment stored as owner. The NavController constructor fixes kind 3 and registers the
 * callback disabled, so it acts only once something enables it, while the other constructor starts
 * enabled.
 */
package com.tallator.callbacks;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

public final class ConvertBackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public ConvertBackCallback(NavController navController) {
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
                BillingActivity activity = (BillingActivity) owner;
                // Both billing cases report false through returnResult before finishing the
                // activity.
                activity.returnResult(false);
                activity.finish();
                break;
            case 2:
                BillingSaleActivity saleActivity = (BillingSaleActivity) owner;
                saleActivity.returnResult(false);
                saleActivity.finish();
                break;
            case 3:
                NavController navController = (NavController) owner;
                // Pops the current destination; with an empty back stack nothing happens.
                navController.popBackStack();
                break;
            default:
                // Any kind outside 0 to 3 expects a BaseFragment owner.
                BaseFragment baseFragment = (BaseFragment) owner;
                if (baseFragment.isEnableBackPress()) {
                    baseFragment.onBackPressed();
                } else {
                    // Disabling first keeps the re-dispatched press from coming back to this
                    // callback, so the next enabled callback or the activity's default handling
                    // takes it.
                    setEnabled(false);
                    baseFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
        }
    }
}
