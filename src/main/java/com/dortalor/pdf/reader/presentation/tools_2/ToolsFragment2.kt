/*
 * Shows every ToolsType entry as a tile in a four-column grid and passes taps to the
 * HomeViewModel2 shared with the host activity. It also hides or shows the navigation bar from the
 * values collected from mainViewModel. Views are set up in setupViews, and the flow is collected
 * in bindViewModel.
 */
package com.dortalor.pdf.reader.presentation.tools_2

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.reader.databinding.FragmentTools2Binding
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.presentation.home.ToolsType
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2
import com.app.recent.SpanSizeLookup
import com.app.home.ItemSpacingDecoration
import com.app.home.ToolsAdapter
import kotlin.LazyThreadSafetyMode

class ToolsFragment2 :
    BaseFragment<FragmentTools2Binding>(FragmentTools2Binding::inflate) {

    override val screenName: String
        get() = "tools_screen"
    override var isEnableBackPress: Boolean = false

    /**
     * activityViewModels scopes the model to the host activity, so a selection made here reaches
     * the same HomeViewModel2 instance that the activity's other screens use.
     */
    internal val homeViewModel by activityViewModels<HomeViewModel2>()
    /**
     * The lazy has no synchronization, so it must first be touched on one thread; here it is read
     * only from setupViews and from the click callback.
     */
    val toolsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ToolsAdapter(::onToolClick)
    }

    override fun bindViewModel() {
        // Each value emitted by homeHideNaviagtionBar is handed straight to hideNavigationBar.
        collectInViewLifecycle({
            mainViewModel.homeHideNaviagtionBar.collect(
                { hideNavigationBar(it) }
            )
        })
    }

    override fun setupViews() {
        binding.rvTools.apply {
            layoutManager =
                GridLayoutManager(context, 4).apply {
                    spanSizeLookup = SpanSizeLookup(this@ToolsFragment2, 2)
                }
            adapter = toolsAdapter
            // The full enum list is submitted, so the tile order follows the declaration order of
            // the ToolsType constants.
            toolsAdapter.submitList(ToolsType.entries)
            addItemDecoration(ItemSpacingDecoration(this, 1))
        }
    }

    // File manager and text recognition open right away; every other tool shows an interstitial first.
    private fun onToolClick(toolsType: ToolsType) {
        if (toolsType == ToolsType.FILE_MANAGER || toolsType == ToolsType.RECOGNIZE_TXT) {
            homeViewModel.onToolSelect(toolsType, "tool")
            return
        }
        showInterAds("click_function_screen_tool", {
            homeViewModel.onToolSelect(toolsType, "tool")
        })
    }
}
