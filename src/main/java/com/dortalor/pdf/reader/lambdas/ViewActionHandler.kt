/*
 * Dispatches clicks, ad callbacks and database inserts for many screens through one function
 * object whose caseIndex picks the branch and whose owner and extra are cast differently per
 * branch. In some branches owner is the binding and extra the dialog; in others owner is the
 * fragment or holder and extra the item. The invocation argument p1 is a View for clicks, a
 * nullable IKAdError or Throwable for callbacks, a String for password entry, a DocumentItem or a
 * nullable SqlConnection. Branches that delegate return the helper's result, while inline branches
 * return Unit.
 */
package com.dortalor.pdf.reader.lambdas

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.dortalor.pdf.reader.action.PdfReaderSupplier
import com.dortalor.pdf.reader.action.PdfReaderViewCallback
import com.app.recent.CallbackViewHolder
import com.app.recent.DocumentItemHolder
import com.dortalor.pdf.reader.bridge.CameraAdapter
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.dortalor.pdf.binding.EditTextFormBinding
import com.dortalor.pdf.binding.ItemImageBinding
import com.dortalor.pdf.binding.NativeBannerBinding
import com.dortalor.pdf.binding.OnboardingPagerBinding
import com.dortalor.pdf.binding.RenameDialogBinding
import com.dortalor.pdf.binding.SearchBinding
import com.app.dispatch.HandlerDispatcher
import com.app.document.DocumentViewHolder
import com.app.gallery.ImageItem
import com.app.webkit.ListenerDispatcher
import com.ralrono.media.RunnableTask
import com.ralrono.print.PrintResultCallback
import com.lib.sqlite.SqlConnection
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment
import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog
import com.dortalor.pdf.reader.widget.dialog.GoToPageDialog
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog
import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl

/**
 * Both owner and extra are held for the life of the handler, so each listener built from it keeps
 * its fragment, dialog or item reachable until the listener is dropped.
 */
class ViewActionHandler(
    val caseIndex: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Cases 3, 5, 7 and 8 share the layout of a RenameDialogBinding in owner with the dialog
        // itself in extra.
        return when (caseIndex) {
            0 -> {
                p1 as View
                (owner as JobFeatureAdapter).onItemClick(extra as JobOrFeature)
                Unit
            }
            1 -> OnboardFragment.onNext_1(owner as OnboardingPagerBinding,
                extra as OnboardFragment,
                p1 as View)
            // Case 2 retries loading into the fragment's ikmView on an ad error, passing extra as
            // the string key and a ListenerDispatcher of case 2; when ikmView is null the error is
            // dropped.
            2 -> {
                p1 as IKAdError?
                val fragment = owner as OnboardFragment
                val adView = fragment.ikmView
                if (adView != null) {
                    val listener = ListenerDispatcher(fragment, 2)
                    adView.loadAd(extra as String, listener)
                }
                Unit
            }
            3 -> BaseSetNameDialog.onDoneClicked(owner as RenameDialogBinding,
                extra as BaseSetNameDialog,
                p1 as View)
            4 -> {
                p1 as View
                val binding = owner as SearchBinding
                val dialog = extra as GoToPageDialog
                // Example: with pageCount 10, input "3" sends index 2 to onPageSelected and closes
                // the dialog. Input "0" or "11" fails the range check and leaves the dialog open.
                // Empty or non-numeric text throws NumberFormatException, which is swallowed
                // below.
                try {
                    val pageNumber = binding.edtPageNumber.text.toString().toInt()
                    if (pageNumber in 1..dialog.pageCount) {
                        // onPageSelected is nullable, so with no listener the dialog still
                        // dismisses on a valid number.
                        dialog.onPageSelected?.invoke(pageNumber - 1)
                        dialog.dismiss()
                    }
                } catch (e: NumberFormatException) {
                    // Input that is not a number is ignored
                }
                Unit
            }
            5 -> MergeFileDialog.onMergeClicked(owner as RenameDialogBinding,
                extra as MergeFileDialog,
                p1 as View)
            6 -> PasswordDialog.togglePasswordVisibility(owner as PasswordDialog,
                extra as EditTextFormBinding,
                p1 as View)
            7 -> SaveScanFileDialog.onSaveClicked(owner as RenameDialogBinding,
                extra as SaveScanFileDialog,
                p1 as View)
            8 -> SplitFileDialog.onSplitClicked(owner as RenameDialogBinding,
                extra as SplitFileDialog,
                p1 as View)
            9 -> {
                p1 as View
                (owner as CameraAdapter).onItemClick(extra as ImageItem)
                Unit
            }
            10 -> PdfReaderFragment.initSignatureClick(owner as PdfReaderFragment,
                extra as DrawSignatureBinding,
                p1 as View)
            // Case 11 passes two DocumentItems: extra is the item bound when the handler was
            // built, and p1 is the one delivered at call time.
            11 -> PdfReaderFragment.initHideFile(owner as PdfReaderFragment,
                extra as DocumentItem,
                p1 as DocumentItem)
            // Case 12 ignores the error value and shows a native banner in the ad view taken from
            // extra, using a binding inflated from the fragment's context on each call.
            12 -> {
                p1 as IKAdError?
                val fragment = owner as PdfReaderFragment
                val binding = NativeBannerBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                fragment.showWidgetNativeCustom(extra as IkmWidgetAdView,
                    "read_file_native_banner_bottom",
                    R.layout.shimmer_loading_native_banner,
                    binding)
                Unit
            }
            // Case 13 removes the pending task from the handler whether the completion carried a
            // Throwable or null.
            13 -> {
                p1 as Throwable?
                (owner as HandlerDispatcher).handler.removeCallbacks(extra as RunnableTask)
                Unit
            }
            14 -> ConvertFileProcessFragment.onInputPassword(owner as ConvertFileProcessFragment,
                extra as DocumentItem,
                p1 as String)
            15 -> UnlockPdfFragment.onInputPassword(owner as UnlockPdfFragment,
                extra as DocumentItem,
                p1 as String)
            16 -> P2IPageSelectionFragment.initListeners_1(owner as P2IPageSelectionFragment,
                extra as DocumentItem,
                p1 as View)
            17 -> {
                p1 as View
                val fragment = extra as DocumentListFragment
                // Owner may be null here; a null item makes the click a no-op rather than a crash.
                val item = owner as DocumentItem?
                if (item != null) {
                    fragment.handleClickItem(item, true)
                }
                Unit
            }
            18 -> {
                p1 as View
                val holder = owner as DocumentViewHolder
                val item = extra as DocumentItem
                // The holder's click property is cast to a function over DocumentItem before it is
                // called with the bound item.
                val onItemClick = holder.onItemClick as (DocumentItem) -> Any?
                onItemClick.invoke(item)
                Unit
            }
            19 -> {
                p1 as View
                val binding = owner as ItemImageBinding
                val callback = extra as PdfReaderViewCallback
                // The keyboard is hidden before the text is read and passed on, so the callback
                // runs with the keyboard already closed.
                val editText = binding.edtInput as AppCompatEditText
                hideKeyboard(editText)
                callback.invoke(editText.text.toString())
                Unit
            }
            20 -> {
                p1 as View
                val binding = owner as ItemImageBinding
                val supplier = extra as PdfReaderSupplier
                // Works like case 19, but the supplier takes no input and the typed text is not
                // read.
                hideKeyboard(binding.edtInput as AppCompatEditText)
                supplier.invoke()
                Unit
            }
            21 -> DialogEnterPasswordPrint.onEnterPassword(owner as DialogEnterPasswordPrint,
                extra as DocumentItem,
                p1 as View)
            22 -> PrintSelectionFragment.printFile(owner as PrintSelectionFragment,
                extra as PrintResultCallback,
                p1 as DocumentItem)
            23 -> ProtectPDFFragment.onEnterPassword(owner as ProtectPDFFragment,
                extra as DocumentItem,
                p1 as String)
            24 -> {
                p1 as View
                (owner as CallbackViewHolder).onItemClick(extra as DocumentItem)
                Unit
            }
            25 -> {
                p1 as View
                (owner as DocumentItemHolder).onItemClick(extra as DocumentItem)
                Unit
            }
            // Cases 26 to 28 and the else branch store one ad config DTO through the DAO, passing
            // the connection p1, which may be null; every caseIndex above 28 or below 0 lands on
            // the banner-collapse insert.
            26 -> (owner as IKSdkDbDaoImpl).insertBanner(extra as IKSdkBannerDto,
                p1 as SqlConnection?)
            27 -> (owner as IKSdkDbDaoImpl).insertNative(extra as IKSdkNativeDto,
                p1 as SqlConnection?)
            28 -> (owner as IKSdkDbDaoImpl).insertBackupAd(extra as IKSdkBackupAdDto,
                p1 as SqlConnection?)
            else -> (owner as IKSdkDbDaoImpl).insertBannerCollapse(extra as IKSdkBannerCollapseDto,
                p1 as SqlConnection?)
        }
    }
}
