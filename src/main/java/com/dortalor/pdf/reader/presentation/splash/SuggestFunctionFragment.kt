/*
 * Shows one suggested feature per app session during the splash flow, and hosts a native widget ad
 * plus a preloaded interstitial. setupViews preloads the interstitial and attaches the widget ad,
 * whose layout comes from remote config. bindViewModel then follows the main UI state. Once config
 * is ready and the session count is high enough, that state picks an entry from getListFeature and
 * binds it through updateUIFeature. Both buttons show the interstitial first and then navigate
 * home. Next also passes the chosen feature as a JobOrFeature.
 */
package com.dortalor.pdf.reader.presentation.splash

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.app.main.MainUiState
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.vi.HiltSuggestFunctionFragment
import com.dortalor.pdf.reader.databinding.FragmentSuggestFunctionBinding
import com.dortalor.pdf.reader.presentation.new_onboard.MenuOptionIndex
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SuggestFunctionFragment :
    HiltSuggestFunctionFragment(
        FragmentSuggestFunctionBinding::inflate
    ) {

    /**
     * Reads return the base class value and assignments are silently dropped, so nothing can swap
     * this screen's loading view.
     */
    override var loadingView: View?
        get() = super.loadingView
        set(value) {}

    override val screenName: String
        get() = "suggest_function_br_screen"

    override val statusBarColor: Int?
        get() = R.color.neutral5

    override val isLightStatusBar: Boolean?
        get() = true

    /**
     * The view is built on first access with no synchronization, so it must only be touched from
     * the main thread. Because it uses requireContext, the fragment must be attached at that
     * point. It belongs to the fragment, not to its view, so it survives view recreation.
     */
    private val widgetAdView: IkmWidgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext()).apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_ad
                )
            )
        }
    }

    /**
     * Each Triple holds a title string, a description string and an image. Position in the list is
     * the session offset from handleInitState. The title id is also the key in toJobOrFeature, so
     * a new entry needs a matching branch there or it maps to READ_FILE_ONLY.
     */
    private fun getListFeature() = listOf(
        Triple(
            R.string.suggest_function_reader_title,
            R.string.suggest_function_reader_desc,
            R.drawable.img_read_file
        ),
        Triple(
            R.string.suggest_function_scan_title,
            R.string.suggest_function_scan_desc,
            R.drawable.img_scan_to_pdf
        ),
        Triple(
            R.string.suggest_function_summary_title,
            R.string.suggest_function_summary_desc,
            R.drawable.img_ai_summarize
        ),
        Triple(
            R.string.suggest_function_translate_title,
            R.string.suggest_function_translate_desc,
            R.drawable.img_ai_translate
        ),
        Triple(
            R.string.suggest_function_convert_to_pdf_title,
            R.string.suggest_function_convert_to_pdf_desc,
            R.drawable.img_convert_to_pdf
        ),
        Triple(
            R.string.suggest_function_convert_pdf_to_word_title,
            R.string.suggest_function_convert_pdf_to_word_desc,
            R.drawable.img_convert_to_word
        ),
        Triple(
            R.string.suggest_function_image_to_pdf_title,
            R.string.suggest_function_image_to_pdf_desc,
            R.drawable.img_image_to_pdf
        ),
        Triple(
            R.string.suggest_function_pdf_to_image_title,
            R.string.suggest_function_pdf_to_image_desc,
            R.drawable.img_convert_pdf_to_imagepng
        ),
        Triple(
            R.string.suggest_function_annotate_title,
            R.string.suggest_function_annotate_desc,
            R.drawable.img_annotate
        ),
        Triple(
            R.string.suggest_function_merge_pdf_title,
            R.string.suggest_function_merge_pdf_desc,
            R.drawable.img_merge_pdf
        ),
        Triple(
            R.string.suggest_function_split_pdf_title,
            R.string.suggest_function_split_pdf_desc,
            R.drawable.img_split_pdf
        ),
        Triple(
            R.string.suggest_function_protect_pdf_title,
            R.string.suggest_function_protect_pdf_desc,
            R.drawable.img_lock_pdf
        ),
    )

    companion object {
        // First session number that shows a suggestion, and the offset subtracted to get a list
        // index.
        const val SESSION_SUGGEST_FEATURE = 2
    }

    /**
     * Every emission rebinds the screen, so a later state with a different appSession replaces the
     * shown feature.
     */
    override fun bindViewModel() {
        collectInViewLifecycle({
            mainViewModel.uiState.collect { handleInitState(it) }
        })
    }

    fun handleInitState(state: MainUiState) {
        // Sessions below 2, or any state before config init finishes, leave the layout untouched.
        if (state.isInitConfigDone && state.appSession >= SESSION_SUGGEST_FEATURE) {
            val listFeature = getListFeature()
            // One feature per session; past the end of the list, fall back to the first one.
            val sessionSuggestFeature = state.appSession - SESSION_SUGGEST_FEATURE
            // With 12 entries, session 2 gives index 0 (reader), session 5 gives 3 (translate),
            // session 13 gives 11 (protect), and session 14 gives 12 > 11, so index 0.
            val indexFeature = if (sessionSuggestFeature > listFeature.size - 1) {
                0
            } else {
                sessionSuggestFeature
            }
            updateUIFeature(getListFeature()[indexFeature])
        }
    }

    override fun onDestroyView() {
        // The widget outlives the view it was placed in, so its ad is released here, before the
        // base class tears the view down.
        widgetAdView.destroyAd()
        super.onDestroyView()
    }

    override fun setupViews() {
        // The interstitial load starts before the widget ad, so it can be ready by the time skip
        // or next is tapped.
        initNativeAdsIfAvailable()
        initAds()
    }

    private fun initAds(): Unit = with(binding.flContainerAds) {
        (parent as? FrameLayout)?.removeView(this)
        // A View may have only one parent, and addView throws if it already has one. The lazily
        // kept widget may still sit in the container of a previous view, so it is detached first.
        widgetAdView?.let {
            (it.parent as? FrameLayout)?.removeView(it)
        }

        binding.flContainerAds.addView(widgetAdView)

        // The launch does not block setupViews. The ad layout read from remote config is only
        // applied once the coroutine resumes.
        lifecycleScope.launch {
            val remoteConfig = ScriptAdsInAppConfig.INSTANCE.getRemoteConfig()
            val layoutAdsOnboard = remoteConfig.layoutAdsOnboardBr
            // The config load may outlive the fragment; only show the ad while it is still attached.
            if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
                widgetAdView.showWidgetNativeConfig("onboard_s3_br_native", layoutAdsOnboard)
            }
        }
    }

    private fun initNativeAdsIfAvailable() {
        // Uses the same screen key that both buttons later pass to showInterAds.
        loadInterAd("inter_close_onboard_br")
    }

    /**
     * Forwards the listener as the showInterAds callback. If no listener is given, the callback
     * does nothing.
     */
    private fun showNativeAds(screen: String, onAdsDismissListener: () -> Unit = {}) {
        showInterAds(
            screen,
            { onAdsDismissListener() },
        )
    }

    private fun Triple<Int, Int, Int>.toJobOrFeature(): JobOrFeature {
        // The title string id selects the menu option. Any id not listed falls back to
        // READ_FILE_ONLY.
        val index = when (first) {
            R.string.suggest_function_reader_title -> MenuOptionIndex.READ_FILE_ONLY

            R.string.suggest_function_scan_title -> MenuOptionIndex.SCAN_TO_PDF

            R.string.suggest_function_summary_title -> MenuOptionIndex.AI_SUMMARY

            R.string.suggest_function_translate_title -> MenuOptionIndex.AI_TRANSLATE

            R.string.suggest_function_convert_to_pdf_title -> MenuOptionIndex.WORD_TO_PDF

            R.string.suggest_function_convert_pdf_to_word_title -> MenuOptionIndex.PDF_TO_WORD

            R.string.suggest_function_image_to_pdf_title -> MenuOptionIndex.IMAGE_TO_PDF

            R.string.suggest_function_pdf_to_image_title -> MenuOptionIndex.PDF_TO_IMAGE

            R.string.suggest_function_annotate_title -> MenuOptionIndex.ANNOTATE

            R.string.suggest_function_merge_pdf_title -> MenuOptionIndex.MERGE_PDF

            R.string.suggest_function_split_pdf_title -> MenuOptionIndex.SPLIT_PDF

            R.string.suggest_function_protect_pdf_title -> MenuOptionIndex.LOCK_PDF

            else -> MenuOptionIndex.READ_FILE_ONLY
        }
        // nameTracking is the localized title text, so the tracked select_feature value depends on
        // the device language.
        return JobOrFeature(
            menuOptionIndex = index,
            title = first,
            icon = third,
            nameTracking = getString(first),
        )
    }

    /**
     * All bindings and click handlers are set together, so calling this again fully replaces the
     * previous feature's actions.
     */
    private fun updateUIFeature(futureSelected: Triple<Int, Int, Int>) {
        runIfFragmentActive {
            with(binding) {
                title.text = getString(futureSelected.first)
                desc.text = getString(futureSelected.second)
                ivFunction.setImageResource(futureSelected.third)
                // Skip navigates home without a bundle, so the home screen gets no preselected
                // feature.
                btnSkip.setClickAction(true) {

                    AnalyticsTracker.trackEvent(
                        "ft_onboarding",
                        true,
                        "action_type" to "action",
                        "action_name" to "skip_suggested_feature",
                        "feature_target" to "no",
                        "select_feature" to "",
                        "status" to null
                    )


                    showInterAds("inter_close_onboard_br", {
                        navigateTo(
                            if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment
                        )
                    })
                }
                // bundleOf only accepts types a Bundle can hold, so JobOrFeature must stay
                // Parcelable or Serializable. The home screen must read it under the same
                // "JobOrFeature" key.
                btnNext.setClickAction(true) {
                    showNativeAds(
                        "inter_close_onboard_br", onAdsDismissListener = {
                            var feature = futureSelected.toJobOrFeature()


                            AnalyticsTracker.trackEvent(
                                "ft_onboarding",
                                true,
                                "action_type" to "action",
                                "action_name" to "try_new_feature",
                                "feature_target" to "yes",
                                "select_feature" to feature.nameTracking,
                                "status" to null
                            )

                            navigateTo(
                                if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment,
                                bundleOf("JobOrFeature" to feature)
                            )
                        }
                    )
                }
                // Only the reader suggestion gets the start label. Every other feature shows try
                // now.
                btnNext.text =
                    getString(if (futureSelected.first == R.string.suggest_function_reader_title) R.string.start else R.string.action_try_now)
            }
        }
    }
}
