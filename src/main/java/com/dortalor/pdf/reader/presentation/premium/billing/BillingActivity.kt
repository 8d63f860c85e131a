/*
 * Hosts a subscription purchase screen on top of the shared billing base class. Its only setup
 * step registers a back-press callback built with the value 1. returnResult hands the purchase
 * outcome back to the launching screen.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.dortalor.pdf.reader.databinding.ActivityBillingBinding
import com.billing.hi.BillingActivityBase
import com.tallator.callbacks.ConvertBackCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingActivity : BillingActivityBase<ActivityBillingBinding>() {
    companion object {
        const val BUNDLE_KEY_PURCHASE_SUCCESS = "is_purchase_success"
    }

    fun returnResult(isSuccess: Boolean) {
        val intent = Intent().apply {
            putExtra(BUNDLE_KEY_PURCHASE_SUCCESS, isSuccess)
        }
        // The result code is always RESULT_OK, so the caller must read the boolean extra to tell
        // success from failure.
        setResult(RESULT_OK, intent)
    }

    private fun setupBackPressHandler() {
        // Passing this activity as the lifecycle owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, ConvertBackCallback(this, 1))
    }

    override fun onInflateView(inflater: LayoutInflater): ActivityBillingBinding {
        return ActivityBillingBinding.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        setupBackPressHandler()
    }
}
