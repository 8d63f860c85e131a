/*
 * Shows a share screen for one document: it reads the document from the launching intent, fills a
 * list of share targets from the view model's state flow, and hands a chosen target to
 * DocumentActionUtils to share the file. setupData does the wiring in order: status bar styling,
 * reading the document, attaching the adapter before collection starts, the button actions, then
 * placing the lazily built ad view in the ad container and loading a native ad. The adapter's
 * callback is built with this activity, and handleShareItem reads documentItem, so sharing depends
 * on setupData having run first.
 */
package com.dortalor.pdf.reader.presentation.share

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.os.BundleCompat
import com.dortalor.pdf.binding.ShareBindingBase
import com.dortalor.pdf.binding.CustomAdBaseBinding
import com.dortalor.pdf.reader.presentation.main.MainActivity.Companion.startMainActivity
import com.app.callbacks2.AdShowCallback
import com.app.share.ShareActivityBase
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.share.ShareCallback
import com.app.share.ShareItem
import com.app.share.ShareItemAdapter
import com.app.util.FileTypes
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareActivity : ShareActivityBase() {

    /**
     * Intent keys: DOCUMENT_ITEM is looked up inside the bundle stored under BUNDLE, or directly
     * in the intent's own extras.
     */
    companion object {
        const val DOCUMENT_ITEM = "DOCUMENT_ITEM"
        const val BUNDLE = "BUNDLE"
    }
    @Inject lateinit var documentActionUtils: DocumentActionUtils
    /**
     * Set once in setupData and read later by handleShareItem.
     */
    private var documentItem: DocumentItem? = null

    internal val viewModel: ShareViewModel by viewModels()

    /**
     * Lazy, so the adapter is first built when setupData attaches it to the recycler view.
     */
    val shareRcvAdapter by lazy { createShareRcvAdapter() }

    override fun onDestroy() {
        // Detaching the adapter before destruction drops the view's reference to the adapter and
        // its callback, which holds this activity.
        binding.recyclerView.adapter = null
        super.onDestroy()
    }

    override fun onInflateView(inflater: LayoutInflater): ShareBindingBase {
        return ShareBindingBase.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackEvent(
            "screen_active",
            true,
            *arrayOf(Pair("action_type", "screen"), Pair("action_name", "share_file"))
        )

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarColor = getColor(R.color.background1)
        // On API 35 and later the window's status bar color is no longer applied under
        // edge-to-edge, so the decor view background is painted on each insets pass instead; the
        // listener returns the insets unchanged so child views still receive them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val container = window.decorView

            container.setOnApplyWindowInsetsListener { _, insets ->
                container.setBackgroundColor(statusBarColor)
                insets
            }

        } else {
            window.statusBarColor = statusBarColor
        }

        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars =
            true // true for dark icons


        // For example, an intent with no BUNDLE extra but a DOCUMENT_ITEM extra still resolves,
        // because the intent's own extras are searched instead.
        val bundle = intent.getBundleExtra(BUNDLE) ?: intent.extras
        documentItem = if(bundle != null){
            BundleCompat.getParcelable(
                bundle,
                DOCUMENT_ITEM,
                DocumentItem::class.java
            )
        }else{
            null
        }


        binding.recyclerView.adapter = shareRcvAdapter

        documentItem?.let { item->
            binding.titleView.text = item.name
            binding.iconView.setImageResource(FileTypes.getFileIconRes(item))
        }

        binding.btnHome.setClickAction(true) {
            openMainActivity(it)
        }

        binding.shareBtnBack.setClickAction(true) {
            finishWithResult(it)
        }

        // With CREATED, collection runs from creation until destruction, so each emitted list
        // replaces the adapter's contents even while the screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.shareUiState.collect { uiState ->
                   shareRcvAdapter.submitList(uiState)

                }
            }
        }

        baseLoadingAdBgLayer = findViewById(R.id.baseLoadingAdBgLayer)

        binding.adContainer?.let {
            (it.parent as? FrameLayout)?.removeView(it)
        }
        // addView throws IllegalStateException if the view already has a parent, so any existing
        // FrameLayout parent is detached first.
        widgetAdView.let {
            (it.parent as? FrameLayout)?.removeView(it)
        }
        binding.adContainer.addView(widgetAdView)
        showAdsByFlow()
    }


    /**
     * Reports RESULT_OK to the launching activity when the user leaves with the back button.
     */
    fun finishWithResult(view: View?){
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Opens the main screen without finishing this one.
     */
    fun openMainActivity(view: View?){
        MainActivity.startMainActivity(this)
    }

    private fun createShareRcvAdapter() = ShareItemAdapter(ShareCallback(this, 2))

    fun handleShareItem(item: ShareItem){
        // The document comes in the "BUNDLE" extra or as a plain extra; with neither, share taps do
        // nothing and the title and icon keep their layout defaults.
        documentItem?.let { d->
            // "MORE_APP" shares through the chooser without a target package
            val isShareMore = (item.packageName == "MORE_APP")
            if(isShareMore){
                documentActionUtils.shareFile(
                    this,
                    File(d.path)
                )
            }else{
                documentActionUtils.shareFile(
                    this,
                    File(d.path),
                    item.packageName
                )
            }
        }
    }
    /**
     * NONE skips synchronization; in this code it is only touched on the main thread, from
     * setupData and the lifecycleScope coroutine.
     */
    val widgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(this).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_ad))
        }
    }


    /**
     * The flag check runs inside a coroutine on lifecycleScope. Both branches use the same shimmer
     * layout and a fresh binding, but only the flagged branch uses the "share_file_after"
     * placement and passes a callback that shows the interstitial.
     */
    private fun showAdsByFlow(){
        lifecycleScope.launch {
            if(viewModel.isEnableTestNativeDay2()){

                widgetAdView.showWidgetNativeCustom(
                    "share_file_after",
                    R.layout.shimmer_loading_native,
                    CustomAdBaseBinding.inflate(LayoutInflater.from(this@ShareActivity)),
                    { showAdsAfterSwipeToShareFile() }
                )


            }else{
                widgetAdView.showWidgetNativeCustom(
                    "share_file",
                    R.layout.shimmer_loading_native,
                    CustomAdBaseBinding.inflate(LayoutInflater.from(this@ShareActivity)))
            }
        }
    }

    private fun showAdsAfterSwipeToShareFile(){
        // Every callback method is empty, so whether the interstitial shows, fails or times out
        // does not change this screen.
        showInterAd("share_file_after", object : AdShowCallback {
            override fun onAdsDismiss() {}

            override fun onAdsShowFail(error: IKAdError) {}

            override fun onAdsShowTimeout() {}

            override fun onAdsShowed() {}
        })
    }



}
