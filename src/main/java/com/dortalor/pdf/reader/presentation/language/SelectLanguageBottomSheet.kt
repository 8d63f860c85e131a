/*
 * Shows a bottom-sheet dialog in which the user searches for and picks a language, then hands the
 * choice to the onClick callback. The list and the current selection live in the activity-scoped
 * LanguageViewModel. Item clicks and search text go into the view model, and its languageUiState
 * flow is collected to refresh the adapter and the Done button. Pressing Done with a selection
 * dismisses the sheet and calls onClick, while any other dismissal calls cancelListener. onStart
 * opens the sheet fully expanded and sizes it to sit below the status bar.
 */
package com.dortalor.pdf.reader.presentation.language

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.textChangesFlow
import com.dortalor.pdf.reader.databinding.DialogSelectLanguageBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.garmedor.ui.LanguageAdapter
import com.garmedor.ui.LanguageUiState
import com.garmedor.ui.SelectLanguageBottomSheetBase
import com.app.language.Language
import com.app.recyclerview.applyPadding
import com.app.recyclerview.setupAdapter
import com.app.screen.fillHeight
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SelectLanguageBottomSheet(
    // The default gives the no-argument constructor the framework uses to recreate the sheet.
    private val onClick: (item: Language) -> Unit = {},
) : SelectLanguageBottomSheetBase(DialogSelectLanguageBinding::inflate) {

    // Called from onDismiss, so it fires on every dismissal except the Done path, which clears it
    // first.
    var cancelListener: (() -> Unit)? = null
    override val isHalfExpanded: Boolean
        get() = true
    override fun isDraggable(): Boolean = false

    override fun isExpanded(): Boolean = false
    private val viewModel: LanguageViewModel by activityViewModels()


    private val languageRcvAdapter: LanguageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Clicks only update the view model; the visible change comes back through languageUiState
        // into handleUiState.
        LanguageAdapter(0) { item ->
            viewModel.handleClickLanguageItem(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework, the sheet has lost onClick and cancelListener, so it closes;
        // the host's action opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, and the view model is shared with the activity, so its
        // state is reinitialised each time the sheet opens.
        viewModel.initLanguageWithoutSystemLanguage(isSelectedFirstLanguage = true)
        setupRecyclerView()
        initAction()
        observeUiState()
    }

    override fun onDestroyView() {
        // The lazily built adapter is a fragment field and outlives the view, so it is detached
        // here to drop the RecyclerView's link to the destroyed view.
        binding.rcvLanguage.adapter = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelListener?.invoke()
    }

    private fun setupRecyclerView() {
        binding.rcvLanguage.apply {
            setupAdapter(
                adapter = languageRcvAdapter,
            )
            applyPadding(
                rightPaddingDp = this@SelectLanguageBottomSheet.resources.getDimensionPixelOffset(R.dimen.dp_12)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            sheet.layoutParams
            // Starting expanded with skipCollapsed set means that dragging down never stops at the
            // collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

            view?.apply {
                ViewCompat.setOnApplyWindowInsetsListener(this) { insetView, insets ->
                    applyBottomInsets(behavior, insetView, insets)
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
            }
        }
    }

    private fun applyBottomInsets(
        behavior: BottomSheetBehavior<*>, view: View, insets: WindowInsetsCompat
    ) {
        // Keep the sheet below the status bar
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // For example, with fillHeight 2000 and a status bar inset of 80, the view height becomes
        // 1920.
        view.layoutParams = view.layoutParams.apply { height = fillHeight - topInset }
    }

    private fun observeUiState() {
        collectInViewLifecycle {
            // Each emitted state replaces the adapter list and re-evaluates the Done button.
            viewModel.languageUiState.collect { state ->
                handleUiState(state)
            }
        }
        // distinctUntilChanged skips repeated identical text, and collection ends when the view
        // lifecycle scope is cancelled.
        binding.edtSearch.textChangesFlow()
            .distinctUntilChanged()
            .onEach {
                searchLanguageByKey(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initAction() {
        binding.btnDone.setClickAction(true) {
            val lang = viewModel.getSelectedLanguage()
            lang?.let {
                // This is cleared before dismissing so that onDismiss does not also report a
                // cancel. The sheet closes before onClick runs, and nothing happens when no
                // language is selected.
                cancelListener = null
                dismissAllowingStateLoss()
                onClick.invoke(it)
            }
        }
    }

    private fun searchLanguageByKey(query: CharSequence?) {
        viewModel.searchLanguageByKey(query.toString())
    }

    fun handleUiState(uiState: LanguageUiState) {
        languageRcvAdapter.submitList(uiState.languageSupportListSearched)
        binding.btnDone.apply {
            // Done is visible only while the view model reports a selection, and visibility is
            // written only when it actually changes.
            val isSelected = viewModel.getSelectedLanguage() != null
            val targetVisibility = if (isSelected) View.VISIBLE else View.GONE
            if(visibility != targetVisibility)
                visibility = targetVisibility
        }
    }

    companion object
}
