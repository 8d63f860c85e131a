/*
 * Applies values collected from Kotlin flows to screens, view models, bindings, channels and a
 * data source, using one class for many different consumers. The integer kind picks a single
 * branch of the when in emit. That branch casts both the emitted value and the target to the types
 * it expects, then writes into views, state flows, adapters or the database. Each kind must be
 * paired with a matching target and value type, or the cast throws and ends the collection. The
 * secondary constructor is the only built-in pairing: it fixes kind 16 so that every value is
 * forwarded to a send channel.
 */
package com.dortalor.pdf.reader.lambdas

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import com.app.recent.BannerItem
import com.zalratec.bookmark.BookmarkPageAdded
import com.dortalor.pdf.binding.ChooseJobFeatureBinding
import com.dortalor.pdf.binding.ItemImageBinding
import com.dortalor.pdf.binding.OptionsOtherBinding
import com.dortalor.pdf.reader.databinding.BottomSheetSortBinding
import com.app.document.isConvertibleDocument
import com.app.files.getFileIconRes
import com.app.files.isExcelFile
import com.app.files.isWordFile
import com.app.fold.FoldObserver
import com.dortalor.pdf.reader.home.HomeUiState
import com.app.image.setBitmap
import com.app.language.Language
import com.app.main.MainUiState
import com.dortalor.pdf.pagepreview.PageSelectionUiState
import com.ralrono.preview.PagePreviewUiState
import com.app.progress.ProgressTracker
import com.app.protectpdf.ProtectSuccess
import com.dortalor.pdf.reader.lambdas.FeatureNavigationAction
import com.app.document.ErrorResult
import com.app.document.IdleState
import com.app.document.PdfActionResult
import com.app.result.PdfCompletedResult
import com.app.document.SuccessResult
import com.dortalor.pdf.reader.sort.SortType
import com.app.text.StringUtils
import com.ralrono.unlockpdf.UnlockPdfSuccess
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.DocumentMapper
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.PDFReaderApplication
import com.dortalor.pdf.reader.base.BaseActivity
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment
import com.dortalor.pdf.reader.presentation.onboard.ChooseFeatureFragment
import com.dortalor.pdf.reader.presentation.onboard.ChooseJobFragment
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.PreviewPageFragment
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentViewMode
import com.dortalor.pdf.reader.presentation.search.SearchFragment
import com.dortalor.pdf.reader.presentation.setting.SettingViewModel
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel
import com.dortalor.pdf.reader.presentation.summary.SummaryPageSelectionFragment
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity
import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.NoWhenBranchMatchedException

/**
 * Flow collector whose handling of each emitted value is selected by [kind]; [target] is the object it updates.
 */
class UiStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {

    // Forwards every emitted value to the given channel.
    constructor(channel: SendChannel<*>) : this(channel, 16)

    /**
     * The generic casts such as List<BannerType> and SendChannel<Any?> check only the raw type at
     * runtime, so wrong element types are not caught at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each "value as X" line also smart-casts value for the rest of its branch. A
        // ClassCastException from any cast propagates out of emit and cancels the collecting flow.
        when (kind) {
            // The Next button is enabled only while at least one item is selected, so an empty
            // list disables it. The title and description are resolved from the resource ids
            // carried in the state.
            0 -> {
                value as ChosenUiState
                target as ChooseFeatureFragment
                target.rcvAdapter.submitList(value.itemList)
                target.binding.nextButton.isEnabled = value.itemList.any { it.isSelect }
                target.binding.titleView.text = target.getString(value.titleId)
                target.binding.descView.text = target.getString(value.contentId)
            }
            // Does the same work as kind 0 for the job screen. The adapter and binding are reached
            // through explicit casts because their declared types are not the concrete ones used
            // here.
            1 -> {
                value as ChosenUiState
                target as ChooseJobFragment
                (target.jobAdapterLazy.value as JobAdapterHolder).submitList(value.itemList)
                (target.binding as ChooseJobFeatureBinding).nextButton.isEnabled =
                    value.itemList.any { it.isSelect }
                (target.binding as ChooseJobFeatureBinding).titleView.text =
                    target.getString(value.titleId)
                (target.binding as ChooseJobFeatureBinding).descView.text =
                    target.getString(value.contentId)
            }
            // The action's contents are never read: any emission at all ends reading the file.
            2 -> {
                value as FeatureNavigationAction
                target as PdfReaderActivity
                target.quitReadFile()
            }
            // Null emissions are skipped. Only a non-null success navigates, passing the unlocked
            // document item and the source tag "unlock" in the bundle.
            3 -> {
                value as UnlockPdfSuccess?
                value?.let {
                    target as UnlockPdfActivity
                    target.binding.navHost.getFragment<NavHostFragment>().navController.navigate(
                        R.id.unlockPdfSuccessFragment,
                        bundleOf(
                            "DOCUMENT_ITEM" to it.documentItem,
                            "source_from" to "unlock"
                        ),
                        null
                    )
                }
            }
            // Select All is marked selected when any selected position equals the target's
            // previewItem.
            4 -> {
                value as PageSelectionUiState
                target as PreviewPageFragment
                target.binding.btnSelectAll.isSelected =
                    value.selectedPositions.any { it == target.previewItem }
                // The image is replaced only when both the preview item and its bitmap are
                // non-null, so a null bitmap leaves the previous picture on screen.
                value.previewItem?.previewBitmap?.let {
                    target.binding.zoomImageView.setBitmap(it)
                }
            }
            5 -> {
                value as MainUiState
                // With forceUpdate true, the dialog cannot be cancelled and the close icon is
                // hidden. With it false, the dialog is cancellable and the close icon is shown.
                val isForceUpdate = value.updateAppConfig.forceUpdate
                target as DialogUpdateFragment
                target.isCancelable = !isForceUpdate
                // An empty description or title from the config keeps the text already in the
                // layout rather than blanking it.
                if (value.updateAppConfig.description.isNotEmpty())
                    target.binding.description.text = value.updateAppConfig.description
                if (value.updateAppConfig.title.isNotEmpty())
                    target.binding.title.text = value.updateAppConfig.title
                target.binding.imvClose.let {
                    if (!isForceUpdate) {
                        // Visibility is written only when it differs from the current value, so
                        // repeated identical states avoid needless view updates.
                        if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                    } else if (it.visibility != View.GONE) {
                        it.visibility = View.GONE
                    }
                }
            }
            6 -> {
                value as String?
                target as ItemImageBinding
                // The check label is enabled only when StringUtils.isBlankText reports the text as
                // not blank.
                target.checkLabel.isEnabled = !StringUtils.isBlankText(value)
            }
            7 -> {
                // Like kind 3, a null emission does nothing. A non-null success navigates to the
                // protect success screen with only the document item.
                value as ProtectSuccess?
                value?.let {
                    target as ProtectPdfActivity
                    target.binding.navHost.getFragment<NavHostFragment>().navController.navigate(
                        R.id.protectPdfSuccessFragment,
                        bundleOf("DOCUMENT_ITEM" to it.documentItem),
                        null
                    )
                }
            }
            8 -> {
                value as HomeUiState
                target as RecentFavoriteFragment
                target.binding.viewOptionIcon.setImageResource(
                    when (value.recentViewMode.ordinal) {
                        0 -> R.drawable.ic_view_option
                        1 -> R.drawable.ic_view_option_grid
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            9 -> {
                value as FoldingFeature
                target as FoldObserver
                // Nothing happens while the panel is null. Otherwise the new folding feature is
                // stored in the sliding pane before its layout is requested.
                target.panel?.let {
                    val slidingPane = it.slidingPane as SlidingPaneLayout
                    slidingPane.apply {
                        mFoldingFeature = value
                        val transition: Transition = ChangeBounds()
                        transition.setDuration(300L)
                        transition.setInterpolator(PathInterpolatorCompat.create(0.2f, 0f, 0f, 1f))
                        // beginDelayedTransition must run before requestLayout so the transition
                        // records the current bounds. The following layout pass is then animated
                        // over 300 ms with the (0.2, 0, 0, 1) path easing.
                        TransitionManager.beginDelayedTransition(slidingPane, transition)
                        requestLayout()
                    }
                }
            }
            10 -> {
                value as List<BannerType>
                target as Home2Fragment
                // Each banner type maps to exactly one BannerItem, and the adapter receives them
                // in the emitted order. An empty list clears the banners.
                target.bannerAdapter.submitList(value.map {
                    when (it) {
                        BannerType.AI -> BannerItem(
                            R.string.home_banner_tool_title_3,
                            R.string.home_banner_tool_desc_3,
                            R.drawable.img_banner_ai,
                            BannerType.AI,
                        )

                        BannerType.CONVERT -> BannerItem(
                            R.string.home_banner_tool_title_1,
                            R.string.home_banner_tool_desc_1,
                            R.drawable.img_banner_cvt,
                            BannerType.CONVERT,
                        )

                        BannerType.EDIT -> BannerItem(
                            R.string.home_banner_tool_title_4,
                            R.string.home_banner_tool_desc_4,
                            R.drawable.img_banner_edit,
                            BannerType.EDIT,
                        )

                        BannerType.ENCRYPT -> BannerItem(
                            R.string.home_banner_tool_title_6,
                            R.string.home_banner_tool_desc_6,
                            R.drawable.img_banner_protect,
                            BannerType.ENCRYPT,
                        )

                        BannerType.I2P -> BannerItem(
                            R.string.home_banner_tool_title_5,
                            R.string.home_banner_tool_desc_5,
                            R.drawable.img_banner_i2p,
                            BannerType.I2P,
                        )

                        BannerType.SCAN -> BannerItem(
                            R.string.home_banner_tool_title_2,
                            R.string.home_banner_tool_desc_2,
                            R.drawable.img_banner_scan,
                            BannerType.SCAN,
                        )
                    }
                })
            }
            11 -> {
                value as Int
                target as HomeViewModel2
                // The emitted Int is matched against enum ordinals. A value with no matching
                // entry, such as 5 or -1, falls back to LIST.
                val recentViewMode = RecentViewMode.entries.find { it.ordinal == value } ?: RecentViewMode.LIST
                // copy keeps every other field of the home state and replaces only the recent view
                // mode.
                target._uiState.value = target._uiState.value.copy(
                    recentViewMode = recentViewMode
                )
            }
            12 -> {
                value as Boolean
                target as SearchFragment
                // The search view model is reached through its lazy provider, and its state is
                // replaced by a copy that changes only the keyboard flag.
                val uiState = target.searchViewModelProvider.value._uiState
                uiState.value = uiState.value.copy(isShowingKeyboard = value)
            }
            13 -> {
                value as String
                target as SettingViewModel
                // update reapplies the copy against the latest state if another writer changed it
                // in between. The language is resolved from the emitted code using the view
                // model's context.
                target._uiState.update {
                    it.copy(
                        language = Language.getLanguage(target.context, value),
                    )
                }
            }
            14 -> {
                // Null emissions are ignored. A non-null event hands its item to the bookmark
                // sheet.
                value as BookmarkPageAdded?
                value?.let {
                    target as BookmarkBottomSheet
                    target.bookmarkEvent(it.item)
                }
            }
            15 -> {
                value as List<DocumentItem>
                target as ShareActivity
                // The whole document list is handed to the adapter, which replaces what it showed
                // before.
                target.shareRcvAdapter.submitList(value)
            }
            16 -> {
                target as SendChannel<Any?>
                // send suspends while the channel has no room, and throws if the channel has been
                // closed for sending.
                target.send(value)
            }
            17 -> {
                value as Unit
                // The Unit value is passed unchanged to the target's f.
                target as kotlinx.coroutines.channels.a
                target.f(value)
            }
            18 -> {
                value as Boolean
                target as PDFReaderApplication
                // False shows the no-internet dialog. True tries to dismiss the existing sheet.
                if (!value) {
                    target.showNoInternetDialog()
                } else {
                    try {
                        val dialogFragment = target.noInternetBottomSheet
                        // The sheet is dismissed only if it exists, is added, is not detached, and
                        // the current activity's fragment manager has not saved its state.
                        // Otherwise the reference is kept, so a later true emission can try again.
                        if (dialogFragment != null && dialogFragment.isAdded && !dialogFragment.isDetached) {
                            val activity = target.currentActivity
                            if (!(activity as AppCompatActivity).supportFragmentManager.isStateSaved) {
                                dialogFragment.dismissAllowingStateLoss()
                                // Clearing the reference after dismissal stops the same sheet from
                                // being dismissed a second time.
                                target.noInternetBottomSheet = null
                            }
                        }
                    } catch (e: Exception) {
                        // Ignored to avoid a crash
                    }
                }
            }
            19 -> {
                value as PdfActionResult
                // Error and idle results leave the sheet unchanged. Only a success result updates
                // it.
                when (value) {
                    is ErrorResult -> {}
                    IdleState -> {}
                    is SuccessResult -> {
                        target as OptionBottomSheet
                        val binding = target.binding
                        // Only the first item with isSelected set is shown. If none is selected,
                        // nothing on the sheet changes.
                        value.data.find { it.isSelected }?.let { documentItem ->
                            target.documentItem = documentItem
                            binding.title.text = documentItem.name
                            binding.path.text = documentItem.path
                            binding.favoriteButton.isSelected = documentItem.isFavorite
                            binding.icon.setImageResource(getFileIconRes(documentItem))
                            binding.convertRow.apply {
                                // The convert row is visible only for a convertible document and
                                // hidden for every other one.
                                if (target.documentItem?.isConvertibleDocument() == true) {
                                    if (visibility != View.VISIBLE) {
                                        visibility = View.VISIBLE
                                    }
                                } else {
                                    if (visibility != View.GONE) {
                                        visibility = View.GONE
                                    }
                                }
                            }
                            // initUiConvert runs after documentItem has been assigned, so it
                            // receives the newly selected item.
                            target.initUiConvert(target.documentItem)
                        }
                    }
                }
            }
            20 -> {
                value as DocumentItem?
                target as OptionReadOtherBottomSheet
                // A null value still clears documentItem. The title, path and favorite state then
                // keep their previous contents.
                target.documentItem = value
                value?.let {
                    (target.binding as OptionsOtherBinding).title.text = it.name
                    (target.binding as OptionsOtherBinding).path.text = it.path
                    (target.binding as OptionsOtherBinding).favoriteButton.isSelected =
                        it.isFavorite
                }
                (target.binding as OptionsOtherBinding).icon.setImageResource(
                    when {
                        // A Word path shows the Word icon and an Excel path the XLS icon. Any
                        // other path, including a null value, falls back to the PPT icon.
                        value?.path?.isWordFile() == true -> R.drawable.ic_word
                        value?.path?.isExcelFile() == true -> R.drawable.ic_xls
                        else -> R.drawable.ic_ppt
                    }
                )
            }
            21 -> {
                value as Number
                target as ProgressTracker
                // Any Number is converted to Float, so an Int 42 becomes 42.0f.
                target.progressFlow.value = value.toFloat()
            }
            22 -> {
                value as Boolean
                target as BaseActivity
                // The emitted connectivity flag is passed straight to the activity.
                target.setHaveInternet(value)
            }
            23 -> {
                value as List<DocumentItem>
                target as SplitPdfViewModel
                // The whole document list replaces the previous state value, and an empty list is
                // stored as empty.
                target._pdfDocumentState.apply {
                    this.value = value
                }
            }
            24 -> {
                value as PdfCompletedResult
                target as MergeFileSuccessFragment
                // The loading dialog is hidden first, and only then is the completion toast shown
                // for the merged result.
                target.loadingDialogManager.apply {
                    hideLoading()
                }
                target.onToastPdfCompleted(value)
            }
            25 -> {
                value as PagePreviewUiState
                target as SummaryPageSelectionFragment
                // The whole preview state is passed to the fragment to render.
                target.updateUiPreview(value)
            }
            26 -> {
                value as SortType
                target as BottomSheetSortBinding
                // Ascending and descending are always opposite, so exactly one of the two is
                // checked.
                target.sortAsc.setCheck(value.ascending)
                target.sortDesc.setCheck(!value.ascending)
                // Ordinal 0 checks date, 1 checks size and 2 checks name, unchecking the other
                // two. For example, ordinal 1 with ascending false checks Size and Desc. Any other
                // ordinal throws.
                when (value.type.ordinal) {
                    0 -> {
                        target.sortDate.setCheck(true)
                        target.sortSize.setCheck(false)
                        target.sortName.setCheck(false)
                    }

                    1 -> {
                        target.sortDate.setCheck(false)
                        target.sortSize.setCheck(true)
                        target.sortName.setCheck(false)
                    }

                    2 -> {
                        target.sortDate.setCheck(false)
                        target.sortSize.setCheck(false)
                        target.sortName.setCheck(true)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            27 -> {
                value as List<DocumentItem>
                target as DocumentChangeDataSource
                // Each document item is mapped to an entity, and the whole list goes to the DAO in
                // a single insert call.
                target.documentEntityDao.insertDocumentEntities(value.map {
                    DocumentMapper.toDocumentEntity(it)
                })
            }
            else -> {
                // Any kind outside 0 to 27 ends up here and is treated as a translate page
                // selection preview.
                value as PagePreviewUiState
                target as TranslatePageSelectionFragment
                target.updateUiPreview(value)
            }
        }
    }
}
