/*
 * Renders a yearly sale offer, starts the in-app payment through its view model and reports the
 * outcome to the host activity. Setup fills four benefit rows and wires throttled clicks for
 * purchase, close and two external policy pages. The view model's UI state and one-shot events are
 * collected for the life of the view. Every outcome sets the activity result to RESULT_OK with a
 * boolean "is_purchase_success" extra, so callers must read the extra, not the result code.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.fragment.app.viewModels
import com.app.billing.Cancelled
import com.billing.hi.BillingEvent
import com.billing.hi.BillingSaleFragmentBase
import com.billing.hi.BillingSaleUiState
import com.billing.hi.PurchaseSuccess
import com.billing.hi.RestoreSuccess
import com.dortalor.global.ui.appendStyledText
import com.dortalor.global.ui.clickWithThrottle
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.FragmentBillingSaleBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingSaleFragment :
    BillingSaleFragmentBase<FragmentBillingSaleBinding>(FragmentBillingSaleBinding::inflate) {

    /**
     * Scoped to this fragment, so it is recreated if the fragment instance is.
     */
    private val viewModel: BillingSaleViewModel by viewModels()

    override val screenName: String
        get() = "iap_sale"

    override fun setupViews() {
        initBenefitUi()
        // The activity is passed because the payment flow is launched from it.
        binding.btnPurchase.clickWithThrottle(true) { viewModel.startPayment(requireActivity()) }

        binding.btnClose.clickWithThrottle(true) {
            // The result must be set before finishing, or the caller gets no extra.
            returnResult(false)
            requireActivity().finish()
        }

        binding.layoutTermPolicy.privacyPolicy.clickWithThrottle(true) {
            // Swallows a failed launch, such as no app handling the view intent; a detached
            // fragment has a null context and does nothing.
            runCatching {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://app-publisher.example/privacy-policy.html")).apply {
                    context?.startActivity(this)
                }
            }
        }

        binding.layoutTermPolicy.termsOfConditions.clickWithThrottle(true) {
            runCatching {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://app-publisher.example/terms-of-use.html")).apply {
                    context?.startActivity(this)
                }
            }
        }
    }

    override fun bindViewModel() {
        // Both collectors run side by side and stop when the view is destroyed.
        collectInViewLifecycle(
            { viewModel.billingSaleUiState.collect { handleUiState(it) } },
            { viewModel.eventFlow.collect { handleEvent(it) } }
        )
    }

    // Shows "just <price> per year" with the price highlighted.
    fun handleUiState(uiState: BillingSaleUiState) {
        val price = uiState.saleModel.price
        // The price alone is bold and darker, so it stands out between the two regular-weight
        // phrases.
        val descriptionText = SpannableStringBuilder().apply {
            appendStyledText(this, requireContext(), getString(R.string.just), R.color.neutral3, R.font.roboto_regular)
            appendStyledText(this, requireContext(), price, R.color.neutral2, R.font.roboto_bold)
            appendStyledText(this, requireContext(), getString(R.string.per_year), R.color.neutral3, R.font.roboto_regular)
        }
        binding.tvSaleDescription.text = descriptionText
    }

    fun handleEvent(event: BillingEvent) {
        when (event) {
            is PurchaseSuccess -> {
                returnResult(true)
                requireActivity().finish()
            }

            // A cancel records false but keeps the screen open, so the user can try again.
            Cancelled -> returnResult(false)

            is RestoreSuccess -> returnResult(true)
        }
    }

    private fun initBenefitUi() = with(binding) {
        benefit1.run {
            benefitIcon.setImageResource(R.drawable.img_no_ads)
            benefitText.text = getString(R.string.no_ads)
        }

        benefit2.run {
            benefitIcon.setImageResource(R.drawable.img_ai_tools)
            benefitText.text = getString(R.string.ai_tools)
        }

        benefit3.run {
            benefitIcon.setImageResource(R.drawable.img_scanner)
            benefitText.text = getString(R.string.scanner_file)
        }

        benefit4.run {
            benefitIcon.setImageResource(R.drawable.img_image_to_pdf_iap)
            benefitText.text = getString(R.string.image_to_pdf_iap)
        }
    }

    /**
     * Each call overwrites the previous result, so after a restore, closing still reports false.
     */
    private fun returnResult(isSuccess: Boolean) {
        val result = Intent().apply { putExtra("is_purchase_success", isSuccess) }
        requireActivity().setResult(Activity.RESULT_OK, result)
    }

    /**
     * Pairs a light status bar color with dark icons.
     */
    override val statusBarColor: Int?
        get() = R.color.neutral5
    override val isLightStatusBar: Boolean?
        get() = true
}
