/*
 * Shows file lists in a tabbed ViewPager2 whose tabs are built by FileTabAdapter, with the
 * hwpEnable flag passed to it. The pager is built once during view setup with hwpEnable set to
 * false. State from the activity-scoped HomeViewModel2 and from mainViewModel is collected for the
 * view's lifetime, and each flow is handed to FilesFragmentCallback together with an index.
 */
package com.dortalor.pdf.reader.presentation.files_2

import androidx.fragment.app.activityViewModels
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.databinding.FragmentListBinding
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2
import com.ralrono.files.FilesFragmentCallback
import com.ralrono.files.TabPageChangeListener
import com.google.android.material.tabs.TabLayoutMediator
import com.app.home.FileTabAdapter

class  FilesFragment : BaseFragment<FragmentListBinding>(FragmentListBinding::inflate) {

    /**
     * Scoped to the host activity, so this instance is shared with other fragments in that
     * activity.
     */
    val homeViewModel: HomeViewModel2 by activityViewModels()
    
    override var isEnableBackPress: Boolean = false
    /**
     * Holds the hwpEnable value from the latest setupViewPager call.
     */
    var showTabs = false

    private var pagerAdapter: FileTabAdapter? = null

    override val screenName: String? get() = null

    override fun setupViews() {
        setupViewPager(false)

    }

    override fun bindViewModel() {
        // Each collector is selected by its index: 0 ui state, 1 and 2 navigation bar, 3 hwp tab config
        collectInViewLifecycle(
            {
                homeViewModel.uiState.collect(FilesFragmentCallback(this@FilesFragment, 0))
            },
            {
                mainViewModel.homeHideNaviagtionBar.collect(FilesFragmentCallback(this@FilesFragment, 1))
            },
            {
                // This flow is also collected at index 1, so each emission reaches both callbacks.
                mainViewModel.homeHideNaviagtionBar.collect(FilesFragmentCallback(this@FilesFragment, 2))
            },
            {
                mainViewModel.remoteConfigTabHwp.collect(FilesFragmentCallback(this@FilesFragment, 3))
            }
        )
    }

    fun setupViewPager(hwpEnable: Boolean) {
        binding.apply {
            this@FilesFragment.showTabs = hwpEnable
            val viewPager = this.viewPager
            // A new adapter replaces the previous one on every call.
            pagerAdapter = FileTabAdapter(this@FilesFragment, hwpEnable)
            viewPager.adapter = pagerAdapter
            // Keeps two pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 2
            // Keeps the tabs in step with the pager; each tab's title comes from the adapter by
            // its position.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                pagerAdapter?.let { tab.setText(it.getTabTitleRes(position)) }
            }.attach()
            viewPager.registerOnPageChangeCallback(
                TabPageChangeListener(this@FilesFragment)
            )
        }
    }
}
