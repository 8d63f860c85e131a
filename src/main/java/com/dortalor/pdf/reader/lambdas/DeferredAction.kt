/*
 * Wraps one of many deferred actions in a no-argument function object, chosen by opcode at
 * invocation time and applied to the single stored arg. Each branch casts arg to the type that
 * branch needs, so pairing an opcode with an argument of the wrong type throws ClassCastException
 * when invoked rather than when constructed. Most branches delegate to a static helper or
 * constructor and return its result; the rest run a callback and return Unit or null.
 */
package com.dortalor.pdf.reader.lambdas

import android.app.Activity
import com.adjust.sdk.AdjustAttribution
import com.ralrono.screenad.ScreenAdManager
import com.app.database.DatabaseOpener
import com.dortalor.pdf.reader.databinding.FragmentConvertSuccessBinding
import com.dortalor.pdf.reader.databinding.FragmentConvertPdfSuccessBinding
import com.app.viewer.OpenFileCallback
import com.app.lifecycle.LifecycleScopes
import com.app.lifecycle.ScopeOwner
import com.app.provider.ValueProvider
import com.app.res.FontResourcesLoader
import com.app.tutorial.CallbackAction
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.control.PageView
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.sdk.activity.IKInterAdH5Activity
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmInterBackUpAdActivity
import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.onboard.ChooseJobFragment
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel
import com.dortalor.pdf.reader.presentation.translate.pdf.widget.DownloadingDialog
import com.dortalor.sdk.ik_sdk.pangle.PagNativeAdapter
import com.dortalor.sdk.ik_sdk.pangle.PagNativeLoadRoutine
import com.dortalor.sdk.ik_sdk.pangle.PangleInitCallback
import com.dortalor.sdk.ik_sdk.startup.AdjustInitializer
import com.dortalor.sdk.ik_sdk.startup.NetworkState
import com.dortalor.sdk.ik_sdk.widget.NativeAdViewBuilder
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class DeferredAction(val arg: Any?,
    val opcode: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> fragmentChoose_1(arg as ChooseJobFragment)
            1 -> TranslateViewModel.assets_1(arg as TranslateViewModel)
            2 -> FontResourcesLoader.loadFont((arg as PageView).context, R.font.nimbus_reg)
            3 -> Unit.also { (arg as PdfReaderController) }
            // Opcodes 4 and 5 discard any result and return Unit, while opcodes 6 and 7 return the
            // value produced by the call.
            4 -> Unit.also { (arg as CallbackAction).invoke() }
            5 -> Unit.also { (arg as Runnable).run() }
            6 -> (arg as Callable<*>).call()
            7 -> (arg as ValueProvider).compute()
            8 -> PagNativeLoadRoutine.start(arg as PagNativeAdapter)
            9 -> PangleInitCallback.onInitFailed(arg as PAGErrorModel)
            10 -> P2ISuccessFragment.imagePaths_2(arg as P2ISuccessFragment)
            11 -> Pdf2ImageActivity.configImages_1(arg as Pdf2ImageActivity)
            12 -> DownloadingDialog.download_2(arg as DownloadingDialog)
            13 -> (arg as DatabaseOpener).open(":memory:")
            // Opcode 14 is a one-shot: the stored action runs at most once, because element is
            // cleared afterwards and a later call finds null and skips the invoke; a null element
            // on the first call also just yields Unit.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = arg as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val action = ref.element as (() -> Any?)?
                action?.invoke()
                ref.element = null
                Unit
            }
            15 -> ConvertFileSuccessFragment.createDocumentItem_1(arg as ConvertFileSuccessFragment)
            16 -> ConvertFileSuccessFragment.hideAnimationViewIfNeeded_1(arg as FragmentConvertSuccessBinding)
            17 -> ConvertFileW2PSuccessFragment.hideAnimationViewIfNeeded_1(arg as FragmentConvertPdfSuccessBinding)
            18 -> ConvertFileW2PSuccessFragment.createDocumentItem_1(arg as ConvertFileW2PSuccessFragment)
            // Opcodes 19 to 22 each build a new ScreenAdManager tied to the lifecycle of the given
            // ad activity, so nothing is shared between calls.
            19 -> ScreenAdManager((arg as IKInterAdH5Activity).lifecycle)
            20 -> ScreenAdManager((arg as IkmInterAdActivity).lifecycle)
            21 -> ScreenAdManager((arg as IkmInterBackUpAdActivity).lifecycle)
            22 -> ScreenAdManager((arg as IkmInterSplashAdActivity).lifecycle)
            // Opcode 23 finishes the activity that owns the callback's context and returns null,
            // unlike the Unit returned by other side-effect branches.
            23 -> {
                arg as OpenFileCallback
                (arg.context as ViewOtherFileActivity).activity.finish()
                null
            }
            24 -> BillingFragment.adapter_1(arg as BillingFragment)
            25 -> NetworkState.describeEntry(arg as Map.Entry<*, *>)
            26 -> NetworkState.onActivity(arg as Activity)
            27 -> AdjustInitializer.onAttributionChanged(arg as AdjustAttribution)
            // Any opcode above 28 or below 0 falls through to the else branch below, which obtains
            // a scope for a ScopeOwner.
            28 -> NativeAdViewBuilder.build(arg as NativeAd)
            else -> LifecycleScopes.obtain(arg as ScopeOwner)
        }
    }

    /**
     * Builds the job-choice list adapter with a ChooseJobActions of case 2, which falls into that
     * class's else branch and selects whichever item is clicked.
     */
    private fun fragmentChoose_1(arg: ChooseJobFragment) = JobFeatureAdapter(ChooseJobActions(arg,
        2))
}
