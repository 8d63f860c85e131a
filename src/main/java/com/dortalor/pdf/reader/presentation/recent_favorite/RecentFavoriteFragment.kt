/*
 * Shows the user's recent or favourite documents in a RecyclerView, as a list or a two-column
 * grid. bindViewModel combines the shared document state with the home state, filters the
 * documents for the selected tab and passes the result to handleDocumentState. handleDocumentState
 * may add bundled sample files and an ad placeholder before submitting the list to the adapter.
 * Tab changes and the view-option button only update HomeViewModel2, whose new state re-runs the
 * combine. Opening a document asks for a password if it is a locked PDF, then shows an
 * interstitial ad and opens the file once the ad is dismissed.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.databinding.FragmentRecentFavoriteBinding
import com.app.recent.BaseHiltFragment
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.app.pdf.isPdfDocument
import com.app.pdf.toDocumentItemWithPdfFlag
import com.app.util.FileTypes
import com.app.recyclerview.setupAdapter
import com.app.document.ErrorResult
import com.app.document.IdleState
import com.app.document.SuccessResult
import com.app.document.UiResult

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecentFavoriteFragment :
    BaseHiltFragment(FragmentRecentFavoriteBinding::inflate) {

    companion object {
        /**
         * Grid column count; the placeholder row spans all columns and every document takes one.
         */
        const val SPAN_COUNT_GRID = 2
    }

    @Inject
    lateinit var documentActionUtils: DocumentActionUtils
    val documentViewModel by activityViewModels<DocumentViewModel>()
    val homeViewModel by activityViewModels<HomeViewModel2>()
    /**
     * Built on first use; NONE skips locking, so it relies on being touched from a single thread.
     */
    val documentRcvAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Item click, option (more) click, un-favourite click, then the scope the ad rows load in.
        RecentDocumentAdapter(
            ::handleClickItem,
            ::handleClickOption,
            ::handleUnFavorite,
            lifecycleScope
        )
    }

    override val screenName: String
        get() = "recent_favorite_screen"
    override var isEnableBackPress: Boolean = false

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                // Emits again whenever either flow emits, so switching tabs re-filters the
                // existing documents without reloading them.
                combine(
                    documentViewModel.getUiState(),
                    homeViewModel.uiState
                ) { uiState, homeState ->
                    when (uiState) {
                        is ErrorResult, IdleState -> uiState
                        is SuccessResult -> {
                            // RECENT keeps only documents with a positive openRecently, newest
                            // first, capped at 20; for example, times 5, 0 and 9 give [9, 5].
                            val documentsBeforeAds = when (homeState.recentFileTab) {
                                RecentFileTab.RECENT -> uiState.data.filter { it.openRecently > 0L }
                                    .sortedBy { it.openRecently }
                                    .reversed()
                                    .take(20)

                                // FAVORITE keeps the source order and has no cap.
                                RecentFileTab.FAVORITE -> uiState.data.filter { it.isFavorite }
                            }
                            uiState.copy(data = documentsBeforeAds)
                        }
                        else -> uiState
                    }
                }.collect { handleDocumentState(it) }
            },
            {
                homeViewModel.uiState.collect { }
            },
            {
                mainViewModel.homeHideNaviagtionBar.collect { }
            }
        )
    }

    override fun setupViews() {
        with(binding) {
            recyclerView.setupAdapter(documentRcvAdapter)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    runIfFragmentActive {
                        // Only positions 0 and 1 map to a tab; any other position is ignored.
                        when (tab.position) {
                            0 -> homeViewModel.selectRecentFileTab(RecentFileTab.RECENT)
                            1 -> homeViewModel.selectRecentFileTab(RecentFileTab.FAVORITE)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // With no item animator, replacing the list or changing the view mode redraws without
            // change animations.
            recyclerView.itemAnimator = null
            btnViewOption.setClickAction(true) {
                homeViewModel.changeRecentFileViewType()
            }
        }
    }

    override val isLightStatusBar: Boolean? get() = true
    override val statusBarColor: Int? get() = R.color.white

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleClickItem(document: DocumentItem, isFileSample: Boolean = false) {
        // The password is checked by opening the file with IKPdfCore, which is released before the
        // result is returned. On success the document is opened with the password copied into it.
        if (document.isPdfDocument() && document.isLocked) {
            PasswordDialog.showPasswordDialog(
                fragmentManager = childFragmentManager,
                fileName = document.name,
                onCheckPassword = { password ->
                    val ikPdfCore = IKPdfCore(document.path, null)
                    val res = ikPdfCore.authenticatePassword(password)
                    ikPdfCore.release()
                    res
                },
                onPasswordCorrect = { password ->
                    handleShowAdsWhenOpenFile(
                        document = document.copy(password = password),
                        isFileSample = isFileSample
                    )
                }
            )
        } else {
            handleShowAdsWhenOpenFile(document, isFileSample)
        }
    }

    private fun handleClickOption(documentItem: DocumentItem) {
        // Marks the item as selected in the shared view model before the sheet appears; the
        // sheet's click callback reopens through handleClickItem.
        documentViewModel.selectDocumentItem(documentItem)

        OptionBottomSheet.showOptionSheet(
            childFragmentManager = childFragmentManager,
            onClick = {
                handleClickItem(it)
            },
            enableFeature = { }
        )
    }

    private fun handleUnFavorite(documentItem: DocumentItem) {
        documentViewModel.updateDocumentFavorite(null, documentItem)
    }

    fun handleDocumentState(uiState: UiResult) {
        runIfFragmentActive {
            // Reads the current home state snapshot, not the one paired with uiState in the
            // combine.
            val homeUiState = homeViewModel.uiState.value

            when (uiState) {
                is ErrorResult, IdleState -> Unit
                is SuccessResult -> {
                    val newList = uiState.data.toMutableList().also {
                        // When the filtered list is empty, each file under the "sample" asset
                        // folder is copied to the files directory and turned into a DocumentItem,
                        // skipping HWP files. The items are added only on the RECENT tab, so an
                        // empty FAVORITE tab stays empty even though the copies are still made.
                        if (it.isEmpty()) {
                            // Add the bundled sample documents.
                            requireContext().assets.list("sample")?.forEach { assetPath ->
                                val copiedPath = DocumentActionUtils.copyAssetToFilesDir(
                                    requireContext(), File("sample/$assetPath")
                                )
                                File(copiedPath).toDocumentItemWithPdfFlag().let { documentItem ->
                                    if (FileTypes.isHwpFile(documentItem.path)) null
                                    else documentItem
                                }?.let { doc ->
                                    if (homeUiState.recentFileTab == RecentFileTab.RECENT) {
                                        it.add(doc)
                                    }
                                }
                            }
                        }

                        // Non-premium users get a placeholder item at index 1
                        if (it.isNotEmpty() && !isUserPremium()) {
                            // Puts the placeholder after the first document: [A, B] becomes [A,
                            // EMPTY, B] and [A] becomes [A, EMPTY]. An empty list gets no
                            // placeholder.
                            it.add(1, DocumentItem.EMPTY)
                        }
                    }

                    // Because an empty list never gets a placeholder, the empty text shows exactly
                    // when there are no documents.
                    binding.tvEmpty.isVisible = newList.isEmpty()

                    // The adapter is given the view mode before the layout manager is swapped, so
                    // it is set before the list is laid out again.
                    documentRcvAdapter.update(homeUiState.recentViewMode)

                    // A new layout manager is created on every successful emission, even when the
                    // view mode has not changed.
                    binding.recyclerView.layoutManager = when (homeUiState.recentViewMode) {
                        RecentViewMode.LIST -> LinearLayoutManager(context)
                        RecentViewMode.GRID -> GridLayoutManager(context, SPAN_COUNT_GRID).apply {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                // Looks up the adapter's current list, so the placeholder row
                                // fills the full width and documents take one column each; a
                                // position outside the list gets one column.
                                override fun getSpanSize(position: Int): Int =
                                    if (documentRcvAdapter.currentList.getOrNull(position) == DocumentItem.EMPTY) {
                                        SPAN_COUNT_GRID
                                    } else {
                                        1
                                    }
                            }
                        }
                    }

                    // Skips submitting an equal list, so unchanged data does not trigger the
                    // scroll back to the top.
                    if (newList != documentRcvAdapter.currentList) {
                        documentRcvAdapter.submitList(newList) {
                            // The commit callback can run after the fragment is detached, and then
                            // touching binding would fail.
                            if (!isAdded) return@submitList
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope. The document is opened only from the ad's dismiss
     * callback, so it never opens before the interstitial closes.
     */
    private fun handleShowAdsWhenOpenFile(
        document: DocumentItem,
        isFileSample: Boolean = false
    ) = lifecycleScope.launch {
        openInterAds("click_file_in_home") {
            documentActionUtils.openDocument(requireActivity(), document, isFileSample)
        }
    }

    private fun openInterAds(screenName: String = "click_function_tool_slider", onDismiss: () -> Unit) {
        // onDismiss is wrapped in a lambda and runs when the ad's dismiss callback fires.
        showInterAds(screenName, { onDismiss() })
    }

}
