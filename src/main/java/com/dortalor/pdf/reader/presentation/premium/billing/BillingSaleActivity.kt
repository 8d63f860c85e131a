/*
 * Hosts the sale variant of the purchase screen on top of its own billing base class. It mirrors
 * BillingActivity, but its back-press callback is built with the value 2. The result extra uses
 * the same key as in BillingActivity, so callers can read both screens the same way.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.dortalor.pdf.reader.databinding.ActivityBillingSaleBinding
import com.billing.hi.BillingSaleActivityBase
import com.tallator.callbacks.ConvertBackCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingSaleActivity :
    BillingSaleActivityBase<ActivityBillingSaleBinding>() {
    companion object {
        const val BUNDLE_KEY_PURCHASE_SUCCESS = "is_purchase_success"
    }

    fun returnResult(isSuccess: Boolean) {
        val intent = Intent().apply {
            putExtra(BUNDLE_KEY_PURCHASE_SUCCESS, isSuccess)
        }
        // RESULT_OK is sent whatever the outcome, so success can only be read from the extra.
        setResult(RESULT_OK, intent)
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this, ConvertBackCallback(this, 2))
    }
    /**
     * The base class calls this during setup, and its only step here registers the back-press
     * handler.
     */
    override fun setupData(savedInstanceState: Bundle?) {
        setupBackPressHandler()
    }
    override fun onInflateView(inflater: LayoutInflater): ActivityBillingSaleBinding {
        return ActivityBillingSaleBinding.inflate(inflater)
    }
}
