/*
 * Inflates the home screen layout and gathers its views into a FragmentHomeBinding, attaching it
 * to the parent only when asked. Each view is found through requireChild, so a missing id stops
 * inflation with a NullPointerException that names the resource, and no partial binding is
 * returned. The footer views are first packed into their own PrivacyFooterBinding, which then goes
 * into the home binding as a single constructor argument. Some lookups keep no result and serve
 * only to check that the view exists.
 */
package com.dortalor.pdf.reader.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.dortalor.pdf.reader.databinding.FragmentHomeBinding
import com.dortalor.pdf.binding.PrivacyFooterBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.widget.MainBottomNav
import android.widget.FrameLayout

/**
 * Implements Function3 of inflater, parent and attach flag, so this object can be passed wherever
 * an inflate function of that shape is expected.
 */
internal object HomeFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHomeBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        atp: Boolean,
    ): FragmentHomeBinding {
        // Inflating with attachToRoot false lets the parent supply layout params while the
        // inflated root, not the parent, is returned.
        val inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false)
        // When attaching is requested the root is added by hand; a null parent then throws through
        // the non-null assertion.
        if (atp) {
            viewGroup!!.addView(inflate)
        }
        // The footer lookups search inside bottomAction, so ids such as divider resolve to the
        // footer's own child and not the home screen's.
        val bottomAction = inflate.requireChild<View>(R.id.bottomAction)
        // The result is discarded; this only checks that the view is present and throws if it is
        // absent.
        bottomAction.requireChild<LinearLayoutCompat>(R.id.bottomAction)
        val btnDelete = bottomAction.requireChild<AppCompatTextView>(R.id.btnDelete)
        val btnRemove = bottomAction.requireChild<AppCompatTextView>(R.id.btnRemove)
        bottomAction.requireChild<AppCompatTextView>(R.id.btnShare)
        val bottomActionDivider = bottomAction.requireChild<View>(R.id.divider)
        // The cast requires the footer root to be a ConstraintLayout; any other type fails with a
        // ClassCastException.
        val bottomActionBinding = PrivacyFooterBinding(
            bottomAction as ConstraintLayout,
            btnDelete,
            btnRemove,
            bottomActionDivider,
        )
        val bottomNav = inflate.requireChild<MainBottomNav>(R.id.bottomNav)
        val btnBack = inflate.requireChild<FrameLayout>(R.id.btnBack)
        val btnPremium = inflate.requireChild<FrameLayout>(R.id.btnPremium)
        val btnSearch = inflate.requireChild<FrameLayout>(R.id.btnSearch)
        val btnSelect = inflate.requireChild<FrameLayout>(R.id.btnSelect)
        val btnSelectAll = inflate.requireChild<AppCompatTextView>(R.id.btnSelectAll)
        val btnSetting = inflate.requireChild<FrameLayout>(R.id.btnSetting)
        val btnSort = inflate.requireChild<FrameLayout>(R.id.btnSort)
        val clToolsView = inflate.requireChild<FrameLayout>(R.id.clToolsView)
        val collapsingToolbarLayout =
            inflate.requireChild<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        // content, coordinator and icPremium are checked for presence only, but a missing one
        // still aborts inflation.
        inflate.requireChild<ConstraintLayout>(R.id.content)
        inflate.requireChild<CoordinatorLayout>(R.id.coordinator)
        // Unlike the footer's divider, this divider is searched from the root's top-level children
        // and their subtrees.
        val divider = inflate.requireChild<View>(R.id.divider)
        val flContainerAds = inflate.requireChild<FrameLayout>(R.id.flContainerAds)
        val icBack = inflate.requireChild<AppCompatImageView>(R.id.icBack)
        inflate.requireChild<AppCompatImageView>(R.id.icPremium)
        val icSearch = inflate.requireChild<AppCompatImageView>(R.id.icSearch)
        val icSelect = inflate.requireChild<AppCompatImageView>(R.id.icSelect)
        val icSetting = inflate.requireChild<AppCompatImageView>(R.id.icSetting)
        val icSort = inflate.requireChild<AppCompatImageView>(R.id.icSort)
        val rvTools = inflate.requireChild<RecyclerView>(R.id.rvTools)
        val selectCount = inflate.requireChild<AppCompatTextView>(R.id.selectCount)
        val tabLayout = inflate.requireChild<TabLayout>(R.id.tabLayout)
        val title = inflate.requireChild<AppCompatTextView>(R.id.title)
        val toolbarContainer = inflate.requireChild<AppBarLayout>(R.id.toolbarContainer)
        val toolbarPrimary = inflate.requireChild<ConstraintLayout>(R.id.toolbarPrimary)
        val toolbarSelection = inflate.requireChild<LinearLayoutCompat>(R.id.toolbarSelection)
        val viewPager = inflate.requireChild<ViewPager2>(R.id.viewPager)
        // Arguments are positional and must follow the constructor order of FragmentHomeBinding;
        // views that are only checked for presence are left out.
        return FragmentHomeBinding(
            inflate as ConstraintLayout,
            bottomActionBinding,
            bottomNav,
            btnBack,
            btnPremium,
            btnSearch,
            btnSelect,
            btnSelectAll,
            btnSetting,
            btnSort,
            clToolsView,
            collapsingToolbarLayout,
            divider,
            flContainerAds,
            icBack,
            icSearch,
            icSelect,
            icSetting,
            icSort,
            rvTools,
            selectCount,
            tabLayout,
            title,
            toolbarContainer,
            toolbarPrimary,
            toolbarSelection,
            viewPager,
        )
    }

    // Looks up a required child view and fails with its resource name when it is absent.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(id))
            )
}
