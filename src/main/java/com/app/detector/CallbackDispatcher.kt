/*
 * Packs many unrelated callbacks into one function type. Each CallbackDispatcher holds a target
 * object and a case number, and invoke casts both the target and its single argument to the types
 * that case expects, then forwards to a handler or builds a string. Every creator must pair a
 * target with the case number that matches its type, because a mismatch only fails as a
 * ClassCastException when invoked. Case 0 handles a newly detected file path by posting a
 * notification that reopens MainActivity on that file. Any case number without its own branch
 * calls c on a com.ralrono.z.k target with the argument cast to Int.
 */
package com.app.detector

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralrono.adcallbacks.LoadingDialogDestroyObserver
import com.app.ads2.AdConfig2
import com.app.merge2.MergeProcessAdapter
import com.app.merge.ui.MergeFileAdapter
import com.app.language.Language
import com.rendarix.ui.DrawSignatureColor
import com.rendarix.ui.ThicknessListener
import com.app.util.FileTypes
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.PDFReaderApplication
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge
import com.dortalor.pdf.reader.presentation.new_onboard.BRRequestStoragePermissionFragment
import com.dortalor.pdf.reader.presentation.service.NewFileDetectorService
import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment
import com.dortalor.pdf.reader.presentation.translate.TranslateResultFragment
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.ralrono.ru.m1
import com.ralrono.ru.x
import com.ralrono.t1.w
import com.ralrono.tu.m
import java.io.File
import kotlin.jvm.internal.Ref

// Runs the callback selected by caseIndex against the bound target.
class CallbackDispatcher(val target: Any, val caseIndex: Int): (Any?) -> Any? {
    /**
     * Wraps a plain no-argument function as case 21, so invoke ignores its argument and returns
     * whatever the function returns.
     */
    constructor(function: () -> Any?): this(function, 21)
    /**
     * Every branch casts target and o1 without checks; for example, case 6 needs a
     * PDFReaderApplication target and a Uri argument. Branches that only have side effects return
     * Unit.
     */
    override fun invoke(o1: Any?): Any? = when (caseIndex) {
        21 -> (target as () -> Any?).invoke()
        // Cases 20 and 19 pass the selected DocumentItem to the callback stored on the adapter.
        20 -> { val item = o1 as DocumentItem; (target as MergeFileAdapter).onItemSelected.invoke(item); Unit }
        19 -> { val item = o1 as DocumentItem; (target as MergeProcessAdapter).itemCallback.invoke(item); Unit }
        18 -> DialogEnterPasswordMerge.onSubmitPasswordClick(target as DialogEnterPasswordMerge, o1 as View)
        17 -> {
            val entry = o1 as Map.Entry<*, *>
            // Formats one map entry as key=value, printing (this Map) instead of the map itself
            // when the key or value is that same map, which avoids formatting the map inside
            // itself.
            val e1 = target as com.ralrono.vq.e
            "${if (entry.key === e1) "(this Map)" else entry.key}=${if (entry.value === e1) "(this Map)" else entry.value}"
        }
        // Uses the same self-reference guard when formatting a collection element.
        16 -> if (o1 === target) "(this Collection)" else o1.toString()
        15 -> SuggestFunctionFragment.onSkipClicked(target as SuggestFunctionFragment, o1 as View)
        14 -> DrawSignatureFragment.onDoneClick(target as DrawSignatureFragment, o1 as View)
        13 -> {
            val e1 = o1 as DrawSignatureColor
            val view = target as DrawActionView
            // The colour is applied to the view first and then reported to the listener; when
            // modeListener is null, only the view changes.
            val a2 = e1.color
            view.selectColor(a2)
            val w1: ThicknessListener? = view.modeListener
            w1?.onColorSelected(a2)
            Unit
        }
        12 -> MainActivity.resolveIntentTitle(target as Intent, o1 as String)
        11 -> {
            val t1 = o1 as androidx.lifecycle.LifecycleOwner?
            val manager = target as LoadingDialogManager
            // A null owner tears the dialog down at once. Otherwise an observer bound to this
            // manager is handed to the owner's lifecycle through a.
            if (t1 == null) {
                manager._loadingDialog?.dismiss()
                manager._loadingDialog = null
            } else t1.lifecycle.a(LoadingDialogDestroyObserver(manager))
            Unit
        }
        10 -> { val booleanValue = o1 as Boolean; BaseFragment.onLegacyStoragePermissionResult(target as BaseFragment, booleanValue); Unit }
        // Stores the argument in the shared ObjectRef, so code holding the same reference reads
        // the new value after the callback returns.
        9 -> { val l1 = o1 as com.ralrono.su.l; (target as Ref.ObjectRef<Any?>).element = l1; Unit }
        // J0 of a_3 must yield a String, or the cast throws before N runs.
        8 -> { val l1 = o1 as com.ralrono.su.l; val m2 = target as m; m2.N(l1, com.ralrono.vq.o.J0(m2.a_3) as String); Unit }
        // The View argument is only cast, never read. Auto-scroll starts before the sheet is
        // dismissed.
        7 -> {
            (o1 as View).let {
                (target as ViewSettingBottomSheet).viewModel.startAutoScroll()
            }
            (target as ViewSettingBottomSheet).dismiss()
            Unit
        }
        6 -> PDFReaderApplication.onDocumentChanged(target as PDFReaderApplication, o1 as Uri)
        5 -> { val a2 = o1 as com.ralrono.pu.a; val m2 = target as m1; with(m2) { with(a2) { com.ralrono.pu.a.a(a2, "first", m2.a_3.descriptor); com.ralrono.pu.a.a(a2, "second", m2.b_3.descriptor); com.ralrono.pu.a.a(a2, "third", m2.c.descriptor); Unit } }; Unit }
        // Builds a label from the element at intValue in e and from g(intValue).h(); an index
        // outside e's range throws.
        4 -> { val intValue = o1 as Int; val z = target as com.ralrono.ru.z0; "${z.e[intValue]}: ${z.g(intValue).h()}" }
        // Copies b from the x target into the argument's b field.
        3 -> { val a2 = o1 as com.ralrono.pu.a; val b2 = (target as x).b; with(a2) { with(b2) { a2.b = b2; Unit } }; Unit }
        2 -> (o1 as View).let {
            (target as DetailBottomSheet).dismiss()
        }
        1 -> { val intValue = o1 as Int; val h1 = target as com.ralrono.pu.h; "${h1.f_2[intValue]}: ${h1.g[intValue].h()}" }
        0 -> {
            val path = o1 as String
            val service = target as NewFileDetectorService
            // The notification channel is ensured before anything is posted, so notify never runs
            // without it.
            service.ensureNotificationChannel()
            AnalyticsTracker.trackEvent("notification", true, "action_name" to "show", "noti_type" to "reminder", "noti_content" to "new_file")
            val notificationManager = service.notificationManager
            val file = File(path)
            val openIntent = Intent(service, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("open_from", "notification")
                // The file Uri becomes the intent data, so MainActivity receives the detected
                // file; CLEAR_TOP drops any activities above an existing MainActivity.
                data = Uri.fromFile(file)
            }
            // Id 1106 is reused for notify below, so each new detection replaces the previous
            // notification instead of adding another.
            val pendingIntent = PendingIntent.getActivity(service, 1106, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // Any path that fails all four type checks falls back to the PDF icon.
            val icon = when {
                FileTypes.isPdfFile(file.path) -> R.drawable.ic_pdf
                FileTypes.isWordFile(file.path) -> R.drawable.ic_word
                FileTypes.isExcelFile(file.path) -> R.drawable.ic_xls
                FileTypes.isPptFile(file.path) -> R.drawable.ic_ppt
                else -> R.drawable.ic_pdf
            }
            val builder = w(service, "PDF_DETECT_NEW_FILE_FOREGROUND")
            builder.p = 0
            builder.e = w.b(service.getString(R.string.app_name))
            builder.f = w.b(file.name)
            builder.t.icon = icon
            builder.g = pendingIntent
            builder.j = 1
            builder.c(true)
            val notification = builder.a()
            // The notification manager comes from the service, so this case relies on the service
            // having created it.
            notificationManager.notify(1106, notification)
            Unit
        }
        // Case 22 ignores o1, records the analytics event, and switches ads off before starting
        // the storage permission request.
        22 -> {
            val fragment = target as BRRequestStoragePermissionFragment
            AnalyticsTracker.trackEvent("ft_onboarding", true, "action_type" to "action", "action_name" to "allow_storage_permission", "feature_target" to "no", "status" to null)
            AdConfig2.adEnabled = false
            fragment.requestStoragePms()
            Unit
        }
        23 -> TranslatePageSelectionFragment.onLanguageSelected(target as TranslatePageSelectionFragment, o1 as Language)
        24 -> TranslateResultFragment.onPasswordEntered(target as TranslateResultFragment, o1 as String)
        else -> (target as com.ralrono.z.k).c(o1 as Int)
    }
}
