/*
 * Shows a file search screen whose results come from combining the search view model's tab state
 * with the document view model's UI state, rendered as spinner, error toast, empty image or list.
 * Typed text goes to the document view model as the search query through a text watcher, and the
 * filtered results return through that combined flow. Tapping an item toggles selection in
 * multi-select mode, or records it as recent and opens it. Supported files go to the PDF reader,
 * behind a password dialog when locked; other files go to a generic viewer after an interstitial
 * ad. The watcher is added in setupViews and removed in onDestroyView.
 */
package com.dortalor.pdf.reader.presentation.search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.app.document.DocumentListAdapter
import com.app.document.ErrorResult
import com.app.document.IdleState
import com.app.document.SuccessResult
import com.ralrono.fragmenthandlers.InterAdsAction
import com.app.pdf.isSupportedExtension
import com.ralrono.search.SearchViewModel
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.gone
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.setVisible
import com.dortalor.global.ui.showKeyboard
import com.dortalor.global.ui.visible
import com.dortalor.global.ui.internal.onPreDrawFlow
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.databinding.FragmentSearchBinding
import com.app.document.UpdateFavorite
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.dortalor.pdfreader.xs.constant.MainConstant
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SearchFragment : BaseFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate) {

    override val screenName: String = "search_file_screen"

    private val documentViewModel: DocumentViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Built on first use, either in setupViews or from a state callback; NONE skips locking, so it
     * must only be touched on the main thread. The more-click path hides the keyboard and selects
     * the item before showing the option sheet, which calls handleClickItem back.
     */
    private val searchAdapter: DocumentListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocumentListAdapter(
            itemClickListener = {
                handleClickItem(it)
            },
            onItemOpenClick = {
                documentViewModel.updateDocumentFavorite(null, it)
            },
            onItemMoreClick = {
                binding.root.hideKeyboard()
                documentViewModel.selectDocumentItem(it)
                OptionBottomSheet.showOptionSheet(childFragmentManager, ::handleClickItem, null)
            }
        )
    }

    /**
     * Registered as a field because launchers must exist before the fragment is created; the empty
     * callback means results from the opened screens are ignored.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Lazy so that the instance removed in onDestroyView is the same one added in setupViews.
     */
    private val searchTextWatcher: TextWatcher by lazy { createSearchTextWatcher() }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                // combine emits again whenever either source emits, so a tab change also
                // re-renders the current document result.
                combine(
                    searchViewModel.stateHolder,
                    documentViewModel.getUiState(),
                    transform = { searchState, ideaState ->
                        when (ideaState) {
                            // An idle document state is shown as loading, so the spinner stays
                            // until a result or error arrives.
                            IdleState -> SearchUiState(isRefreshing = true)
                            is ErrorResult -> SearchUiState(errorMsg = ideaState.errorMsg)
                            is SuccessResult -> {
                                // The tabs are carried along, but only data is rendered by this
                                // fragment.
                                SearchUiState(
                                    screenTab = searchState.screenTab,
                                    fileTab = searchState.fileTab,
                                    data = ideaState.data,
                                    isRefreshing = false
                                )
                            }
                            else -> SearchUiState()
                        }
                    }
                )
                    .collect { uiState ->
                        when {
                            // The first matching branch wins, so an error message outranks the
                            // refreshing flag and success is the fallback.
                            uiState.isIdle() -> setStateIdle()
                            uiState.errorMsg != null -> setStateError(uiState.errorMsg)
                            uiState.isRefreshing -> setStateRefresh()
                            else -> setStateSuccess(uiState.data)
                        }
                    }
            },
            {
                documentViewModel.eventFlow.collect { event ->
                    when (event) {
                        // The view model reports only a favourite that was changed.
                        is UpdateFavorite -> {
                            // The message depends only on event.isFavorite: true shows the added
                            // text, false the removed text.
                            Toast.makeText(requireContext(), getString(if (event.isFavorite) R.string.toast_favorite_added else R.string.toast_favorite_removed), Toast.LENGTH_SHORT).show()
                        }

                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Clears the list and shows the empty image, so stale results are not left under the error
     * toast.
     */
    private fun setStateError(message: String) {
        binding.progressLoading.gone()

        searchAdapter.submitList(emptyList())
        binding.imgNoFile.visible()

        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Leaves the adapter's list untouched, so earlier results stay visible under the spinner.
     */
    private fun setStateRefresh() {
        binding.progressLoading.visible()
        binding.imgNoFile.gone()
    }

    private fun setStateSuccess(data: List<DocumentItem>) {
        binding.progressLoading.gone()

        searchAdapter.submitList(data)
        // An empty result shows the no-file image; any item hides it.
        binding.imgNoFile.setVisible(data.isEmpty())
    }

    /**
     * Unlike the error state, the empty image is hidden too, leaving a blank list.
     */
    private fun setStateIdle() {
        binding.progressLoading.gone()

        searchAdapter.submitList(emptyList())
        binding.imgNoFile.gone()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // documentViewModel is activity-scoped, so the query would otherwise outlive this screen.
        documentViewModel.updateSearchQuery(null)
        (requireActivity() as SearchActivity).handleBackPress()
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView() while binding is still usable; nulling the adapter
        // drops the view's hold on the field-scoped adapter, which outlives the view.
        binding.searchInput.removeTextChangedListener(searchTextWatcher)
        binding.rcvSearch.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    private fun createSearchTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Every edit sends the whole current text with no debounce, so an empty field
                // sends an empty query.
                documentViewModel.updateSearchQuery(query)
            }
        }
    }

    override fun setupViews() {
        collectInViewLifecycle(
            {
                val root = binding.root
                // Hides the banner while the soft keyboard is open
                root.onPreDrawFlow()
                    .map {
                        // Insets are null before the view is attached, which counts as no keyboard
                        // and keeps the banner shown; distinctUntilChanged toggles the container
                        // only when visibility flips.
                        ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
                    }
                    .distinctUntilChanged()
                    .collect { isKeyboardVisible ->
                        binding.flContainerAds.isVisible = !isKeyboardVisible
                    }
            }
        )
        binding.rcvSearch.apply {
            setHasFixedSize(true)
            adapter = searchAdapter
        }

        addWidgetAdView(binding.flContainerAds) {
            showWidgetAd(it, "search_file_banner") { binding.flContainerAds.gone() }
        }

        with(binding) {
            // Opens with the field focused and the keyboard up so typing can start at once.
            searchInput.requestFocus()
            searchInput.showKeyboard()

            // Search only hides the keyboard, since the watcher has already applied the query;
            // returning true consumes the action.
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput.hideKeyboard()
                    true
                } else {
                    false
                }
            }

            searchInput.addTextChangedListener(searchTextWatcher)

            // button clear
            btnClear.setClickAction(true) {
                // Clearing the text fires the watcher, which sends an empty query.
                searchInput.text = null
            }

            // button back
            btnBack.setClickAction(true) {
                (requireActivity() as SearchActivity).handleBackPress()
            }
        }
    }

    private fun handleClickItem(item: DocumentItem) {
        // Reads the current selection mode at click time, so the same tap either selects or opens.
        val isMultiSelect = documentViewModel.isSelectMode.value
        if (isMultiSelect) {
            documentViewModel.toggleDocumentSelection(item)
        } else {
            // Recorded as recent before opening, even if a password is later refused.
            documentViewModel.updateDocumentRecently(item)

            if (item.isSupportedExtension()) {
                // The parameter shadows item so the password-carrying copy can be passed in;
                // openRecently is in seconds, e.g. 1700000000123 ms becomes 1700000000.
                val action = { item: DocumentItem ->
                    val intent = Intent(requireActivity(), PdfReaderActivity::class.java)
                    intent.putExtra("DOCUMENT_ITEM", item.copy(openRecently = System.currentTimeMillis() / 1000L))
                    intent.putExtra("sourceFrom", "search")
                    activityLauncher.launch(intent)
                }
                if (!item.isLocked) {
                    action.invoke(item)
                } else {
                    // The dialog checks each password through validatePassword and opens the
                    // reader only on a correct one, with that password copied into the item.
                    PasswordDialog.showPasswordDialog(
                        childFragmentManager,
                        item.name,
                        onCheckPassword = { password ->
                            documentViewModel.validatePassword(item, password)
                        },
                        onPasswordCorrect = { password ->
                            action.invoke(item.copy(password = password))
                        },
                        onDismiss = {
                        }
                    )
                }
            } else {
                // The type is resolved from the path before the ad and passed as a string extra.
                val fileType = MainConstant.getFileType(item.path)
                showInterAds("click_file_search", InterAdsAction {
                    // The ad callback may run after the fragment has left its activity;
                    // requireActivity() would throw then, so launching is skipped.
                    if (activity != null) {
                        val intent = Intent(requireActivity(), ViewOtherFileActivity::class.java)
                        intent.putExtra("path", item.path)
                        intent.putExtra("name", item.name)
                        intent.putExtra("fromAppActivity", true)
                        intent.putExtra("fileType", "$fileType")
                        intent.putExtra("sourceFrom", "search")
                        activityLauncher.launch(intent)
                    }
                })
            }
        }
    }
}
