/*
 * Adds a no-internet banner on top of each screen's root layout and shows it for a few seconds
 * when connectivity drops. onCreate builds the banner, attaches it to the binding root when that
 * root is a ViewGroup, and collects the monitor's online flow while the activity is at least
 * STARTED. Each emission updates isHaveInternet and calls showNoInterNetToastIfNeeded. That method
 * shows the banner only when NoInternetBottomSheet.isNetworkChecked is also true, and it schedules
 * the banner's hiding. setNavigationBehaviorBySwipe is a separate helper for system bar behavior.
 */
package com.dortalor.pdf.reader.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.app.logging.LoggerHolder
import com.dortalor.network.monitor.ConnectivityListener
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.widget.bottom_sheet.network.NoInternetBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : SampleBaseActivity<VB>() {
    companion object {
        /**
         * Time in milliseconds the banner stays visible before it is hidden again: 3000 ms, so
         * three seconds.
         */
        private const val TIME_HIDE_TOAST = 3000L
    }

    /**
     * Read in onCreate after super.onCreate; reading a lateinit before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkMonitor: ConnectivityListener

    /**
     * Null when the binding root is not a ViewGroup, so every later use goes through ?. and then
     * does nothing.
     */
    private var noInternetView: AppCompatTextView? = null
    /**
     * Starts true, so no banner is shown until the monitor reports offline; updated on each
     * distinct online value.
     */
    var isHaveInternet: Boolean = true

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // SampleBaseActivity inflates the binding and runs setupData; the banner goes on top.
        super.onCreate(savedInstanceState)

        // Built before the root is known; these default params align its top with R.id.divider and
        // are replaced when the root is a ConstraintLayout.
        noInternetView = AppCompatTextView(this, null).apply {
            text = getString(R.string.no_internet_connection)
            visibility = View.GONE
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen.dp_50)
                    marginEnd = resources.getDimensionPixelSize(R.dimen.dp_50)
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = R.id.divider
                }
            setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_caution_no_internet
                ), null, null, null
            )
            // Elevation lets the banner draw over sibling views of lower elevation.
            elevation = resources.getDimension(R.dimen.dp_10)
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            gravity = Gravity.CENTER
            setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_18),
                resources.getDimensionPixelSize(R.dimen.dp_14),
                resources.getDimensionPixelSize(R.dimen.dp_18),
                resources.getDimensionPixelSize(R.dimen.dp_14)
            )
            setTextColor(ContextCompat.getColor(context, R.color.neutral5))
            textSize = 16F
            background =
                AppCompatResources.getDrawable(context, R.drawable.bg_pdf_edit_info_view_r32)
        }

        val root = binding.root
        // Only a ViewGroup can host the banner; any other root leaves it unattached, and the field
        // is cleared.
        if (root is ViewGroup){
            if (root is ConstraintLayout){
                // Width 0 with start and end constrained to the parent means match constraints:
                // the banner stretches between 46dp side margins, 96dp below the top.
                noInternetView?.layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_96)
                    leftMargin = resources.getDimensionPixelSize(R.dimen.dp_46)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.dp_46)
                }
            }
            // Added last, so among children of equal elevation it is drawn on top.
            root.addView(noInternetView)
        }else {
            noInternetView = null
        }

        // Repeated values are dropped, so the banner reacts only to a change of connectivity.
        networkMonitor.isOnline.distinctUntilChanged().also { onlineFlow ->
            lifecycleScope.launch {
                // Collection starts on each entry to STARTED and is cancelled on STOPPED; each new
                // collection runs a fresh distinctUntilChanged, so its first value is always
                // passed on.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LoggerHolder.ErrorReporter.log("Start collecting ${this@BaseActivity} ${Lifecycle.State.STARTED}...")
                    onlineFlow.collect { isOnline ->
                        isHaveInternet = isOnline

                        showNoInterNetToastIfNeeded()
                    }
                }
            }
        }
    }

    /**
     * Lets the user swipe to reveal hidden system bars for a short time; it changes only the
     * behavior and does not hide the bars itself.
     */
    fun setNavigationBehaviorBySwipe() {
        this@BaseActivity.window.run {
            // The compat controller picks the API 30, 26 or older implementation itself.
            WindowInsetsControllerCompat(this, decorView).systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Example: offline with isNetworkChecked true shows the banner and starts a 3000 ms timer that
     * sets it GONE; online, or with the flag false, nothing changes, and a visible banner stays
     * until its timer ends.
     */
    fun showNoInterNetToastIfNeeded() {
        if (!isHaveInternet && NoInternetBottomSheet.isNetworkChecked) {
            noInternetView?.takeIf { it.visibility != View.VISIBLE }?.let { view ->
                view.visibility = View.VISIBLE
            }

            //hide toast after few seconds
            lifecycleScope.launch {
                // The timer runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                delay(TIME_HIDE_TOAST)
                noInternetView?.takeIf { it.visibility != View.GONE }?.let { view ->
                    view.visibility = View.GONE
                }
            }
        }
    }
}
