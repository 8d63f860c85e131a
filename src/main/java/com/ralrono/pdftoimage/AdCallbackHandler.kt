/*
 * Routes ad show callbacks to one of several screens chosen by kind, and casts owner to the screen
 * type that kind expects. When an ad fails to show, kinds 1 and 2 open an exit bottom sheet and
 * the other kinds fall back to the dismiss behaviour. Dismissal moves the screen on by navigating,
 * exiting the app, finishing the activity or running a deferred action. A wrong pairing of owner
 * and kind throws ClassCastException only when a callback fires.
 */
package com.ralrono.pdftoimage

import com.app.callbacks2.AdShowCallback
import com.dortalor.pdf.reader.deferred.DeferredAction
import com.app.util.AppUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.home.HomeFragment
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment
import com.dortalor.pdf.reader.presentation.search.SearchActivity
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment
import com.dortalor.pdf.reader.widget.bottom_sheet.exit.ExitBottomSheet

// kind selects which screen owns this ad callback and how it reacts
class AdCallbackHandler(@JvmField val owner: Any, @JvmField val kind: Int) : AdShowCallback {
    /**
     * Showing needs no action; only failure and dismissal move the flow forward.
     */
    override fun onAdsShowed() {}

    /**
     * Kinds 0 and 5 and any unknown kind pass to onAdsDismiss, so a failed ad leads to the same
     * next step as a dismissed one.
     */
    override fun onAdsShowFail(error: IKAdError) {
        when (kind) {
            0 -> onAdsDismiss()
            1 -> {
                val f = owner as HomeFragment
                val ctx = f.activity
                // With no attached activity there is no fragment manager to show the sheet, so the
                // app exits through the view model.
                if (ctx != null) {
                    val fm = ctx.supportFragmentManager
                    val sheet = ExitBottomSheet()
                    // Once state is saved, show would throw IllegalStateException; an add
                    // committed with allowed state loss still places the sheet.
                    if (fm.isStateSaved) {
                        val t = fm.beginTransaction()
                        t.add(sheet, "")
                        t.commitAllowingStateLoss()
                    } else {
                        sheet.show(fm, "")
                    }
                } else {
                    f.mainViewModel.onExitApp(true)
                }
            }
            // Same handling as kind 1, for the alternate home fragment.
            2 -> {
                val f = owner as Home2Fragment
                val ctx = f.activity
                if (ctx != null) {
                    val fm = ctx.supportFragmentManager
                    val sheet = ExitBottomSheet()
                    if (fm.isStateSaved) {
                        val t = fm.beginTransaction()
                        t.add(sheet, "")
                        t.commitAllowingStateLoss()
                    } else {
                        sheet.show(fm, "")
                    }
                } else {
                    f.mainViewModel.onExitApp(true)
                }
            }
            3 -> (owner as SearchActivity).finish()
            4 -> (owner as SampleBaseActivity).actionExit()
            5 -> onAdsDismiss()
            else -> onAdsDismiss()
        }
    }

    /**
     * Any kind above 5 treats owner as a deferred action and invokes it.
     */
    override fun onAdsDismiss() {
        when (kind) {
            0 -> {
                val f = owner as P2IDocumentFragment
                // The default-app manager is flagged only when the screen was opened from the new
                // onboarding.
                if (f.pdf2ImageViewModel.openFromNewBrOnboard != null &&
                    f.pdf2ImageViewModel.openFromNewBrOnboard == "feature_new_onboard") {
                    f.setAppDefaultManager.isFromNewOnboard = true
                }
                // requireActivity throws if the fragment is no longer attached.
                val act = f.requireActivity()
                AppUtils.navigateToMainOrDefault(act, null, 3)
            }
            // On dismissal the home screens exit at once instead of showing the exit sheet.
            1 -> {
                val f = owner as HomeFragment
                f.mainViewModel.onExitApp(true)
            }
            2 -> {
                val f = owner as Home2Fragment
                f.mainViewModel.onExitApp(true)
            }
            3 -> (owner as SearchActivity).finish()
            4 -> (owner as SampleBaseActivity).actionExit()
            5 -> {
                val f = owner as SuggestFunctionFragment
                // The testing flag decides which home destination to navigate to.
                val dest = if (f.mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment
                f.navigateTo(dest)
            }
            else -> (owner as DeferredAction).invoke()
        }
    }

    /**
     * A timeout is ignored, so no navigation happens.
     */
    override fun onAdsShowTimeout() {}
}
