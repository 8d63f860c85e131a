/*
 * Shows the purchase screen: a list of packages, a trial switch, a purchase button and an
 * auto-scrolling feature carousel, with user actions passed to BillingViewModel. The view model's
 * billingUiState stream refreshes the package list, button label, switch and trial text, and its
 * eventFlow reports results back to the host activity through setResult. Package selection, trial
 * toggling and payment all go through the view model, and the screen only redraws when the
 * resulting state comes back. The background list and the feature pager stay in step through
 * selectFeaturePage.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.billing.hi.BillingEvent
import com.billing.hi.BillingFragmentBase
import com.billing.hi.BillingPackageAdapter
import com.billing.hi.BillingUiState
import com.app.billing.Cancelled
import com.billing.hi.IntroFeatureAdapter
import com.billing.hi.PlaceholderAdapter
import com.billing.hi.PurchaseSuccess
import com.billing.hi.RestoreSuccess
import com.ralrono.vm.PagerDotsAttacher
import com.dortalor.pdf.reader.utils.setup
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.FragmentBillingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingFragment : BillingFragmentBase<FragmentBillingBinding>(FragmentBillingBinding::inflate) {

    override val screenName: String
        get() = "iap"
    override val isLightStatusBar: Boolean?
        get() = true
    override val statusBarColor: Int?
        get() = R.color.neutral5

    /**
     * Scoped to this fragment, so the state lives as long as the fragment.
     */
    private val viewModel: BillingViewModel by viewModels()

    /**
     * Tapping a package sends the tapped BillingModel to the view model. The list only changes
     * when the next state arrives.
     */
    private val adapter by lazy {
        BillingPackageAdapter(::handlePackageClick)
    }

    private val bgAdapter by lazy {
        IntroFeatureAdapter(IntroFeatureAdapter.DIFF_CALLBACK)
    }

    override fun setupViews() {
        setupRecyclerView()
        setupClickListeners()
        setupFeatureCarousel()
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            { viewModel.billingUiState.collect { handleBillingUiState(it) } },
            { viewModel.eventFlow.collect { handleBillingEvents(it) } }
        )
    }

    /**
     * Each branch sets a result. Only PurchaseSuccess also finishes the activity. After Cancelled
     * or RestoreSuccess the screen stays open, and a later close overwrites the result with false.
     */
    fun handleBillingEvents(event: BillingEvent) {
        when (event) {
            is PurchaseSuccess -> {
                returnResult(true)
                requireActivity().finish()
            }
            Cancelled -> returnResult(false)
            is RestoreSuccess -> returnResult(true)
        }
    }

    fun handleBillingUiState(uiState: BillingUiState) {
        // Is null when no package is flagged as selected. Only the first flagged package is used.
        val selectedPackage = uiState.listPackages.firstOrNull { billingModel ->
            billingModel.isSelected
        }
        // toList gives the adapter a new list object rather than the one held in the state.
        adapter.submitList(uiState.listPackages.toList())
        updatePurchaseButton(uiState)
        // Posting queues the switch update on the root view's message queue, so it runs after this
        // method returns.
        binding.root.post {
            updateTrialSwitch(uiState)
        }
        // The trial text is replaced only for a selected trial package with a non-empty
        // description. Otherwise the previous text stays.
        if(selectedPackage?.isTrial == true && selectedPackage.description.isNotEmpty()) {
            binding.tvFreeTrial.text = selectedPackage.description
        }
    }

    private fun handlePackageClick(item: BillingModel) {
        viewModel.selectPackage(item)
    }

    private fun handlePurchaseClick() {
        viewModel.startPayment(requireActivity())
    }

    /**
     * The result code is always RESULT_OK, and success is carried in the boolean extra. Each call
     * replaces the previous result.
     */
    private fun returnResult(isSuccess: Boolean) {
        val result = Intent().apply {
            putExtra("is_purchase_success", isSuccess)
        }
        requireActivity().setResult(Activity.RESULT_OK, result)
    }

    private fun setupRecyclerView() {
        binding.rclBillingPackage.setup(adapter, grid = false, verticalSpace = 30)
        binding.rclBillingPackage.setHasFixedSize(true)
    }

    private fun setupClickListeners() {
        // Only the new value goes to the view model. The shown switch is then reconciled from the
        // emitted state in updateTrialSwitch.
        binding.btnSwitch.setOnSwitchListener {
            viewModel.setTrialEnabled(it)
        }
        binding.btnClose.setClickAction(true) {
            returnResult(false)
            requireActivity().finish()
        }
        binding.btnPurchase.setClickAction(true) {
            handlePurchaseClick()
        }
        binding.layoutTermPolicy.privacyPolicy.setClickAction(true) {
            // When context is null the click does nothing. Any exception thrown while starting the
            // viewer activity is caught and dropped.
            context?.runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/privacy-policy.html"))
                startActivity(intent)
            }
        }
        binding.layoutTermPolicy.termsOfConditions.setClickAction(true) {
            context?.runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/terms-of-use.html"))
                startActivity(intent)
            }
        }
    }

    private fun updatePurchaseButton(uiState: BillingUiState) {
        (if(uiState.isTrialSelected) {
            getString(R.string.start_free_trial)
        } else {
            getString(R.string.continue_text)
        }).also {
            binding.tvPurchase.text = it
        }
    }

    // Toggles the switch only when its shown state differs from the trial selection.
    private fun updateTrialSwitch(state: BillingUiState) {
        binding.btnSwitch.run {
            // The shown state is read from switchContainer.isEnabled, not from btnSwitch itself.
            if(state.isTrialSelected != binding.switchContainer.isEnabled) {
                toggle()
            }
        }
    }

    private fun setupFeatureCarousel() {
        binding.viewPagerFeatures.adapter = PlaceholderAdapter()
        PagerDotsAttacher(0).attach(binding.imgPageIndex, binding.viewPagerFeatures)

        binding.bgRclView.apply {
            adapter = bgAdapter
            // The selected background position drives the foreground pager.
            setOnItemSelectedListener { position ->
                selectFeaturePage(position)
            }
        }

        // Four entries. Their count must match NUMBER_PAGE_ACTUAL, or selectFeaturePage maps
        // positions onto the wrong range of pages.
        val featureList = listOf(
            IntroFeatureModel(
                id = "advanced_editing",
                backgroundImageRes = R.drawable.iap_default_bg_1,
                label = requireContext().getString(R.string.intro_feature_ai_powered_tools),
                description =  requireContext().getString(R.string.intro_feature_ai_powered_tools_desc)
            ),
            IntroFeatureModel(
                id = "unlimited_access",
                backgroundImageRes = R.drawable.iap_default_bg_2,
                label = requireContext().getString(R.string.intro_feature_advanced_pdf_editing),
                description =  requireContext().getString(R.string.intro_feature_advanced_pdf_editing_desc)
            ),
            IntroFeatureModel(
                id = "cloud_sync",
                backgroundImageRes = R.drawable.iap_default_bg_3,
                label = requireContext().getString(R.string.intro_feature_convert_pdf_multiple_formats),
                description =  requireContext().getString(R.string.intro_feature_convert_pdf_multiple_formats_desc)
            ),
            IntroFeatureModel(
                id = "ad_free",
                backgroundImageRes = R.drawable.iap_default_bg_4,
                label = requireContext().getString(R.string.intro_feature_pdf_protected),
                description =  requireContext().getString(R.string.intro_feature_pdf_protected_desc)
            )
        )

        bgAdapter.submitList(featureList)
        // Starts only after the list has been submitted, so the scroll has items to move through.
        binding.bgRclView.startAutoScroll()
    }


    private fun selectFeaturePage(index: Int) {
        // The modulo keeps the index inside the pager's pages. For example, position 9 gives 9 % 4
        // = 1, the second page. Passing false switches pages without a smooth scroll.
        binding.viewPagerFeatures.setCurrentItem(index % NUMBER_PAGE_ACTUAL, false)
    }

    companion object {
        /**
         * The number of feature pages, equal to the size of featureList.
         */
        const val NUMBER_PAGE_ACTUAL = 4
    }
}
