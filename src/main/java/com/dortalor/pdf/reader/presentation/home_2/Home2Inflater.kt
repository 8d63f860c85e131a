/*
 * Inflates the second home layout and collects its child views into a HomeSectionItem, in the
 * shape of a generated view binding. Each view is found by id under the inflated root through the
 * private binding helper. That helper turns a missing id into an exception naming the resource, so
 * the layout must contain every id looked up here. The object fits anywhere a (LayoutInflater,
 * ViewGroup?, Boolean) factory is expected.
 */
package com.dortalor.pdf.reader.presentation.home_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.dortalor.pdf.binding.HomeSectionItem
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.widget.MainBottomNav2

object Home2Inflater : (LayoutInflater, ViewGroup?, Boolean) -> HomeSectionItem {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): HomeSectionItem {
        // Inflating without attaching makes the call return the layout's own root. With attaching
        // turned on, inflate would return the parent instead. Passing the parent still lets its
        // layout params be applied to the root.
        val root = inflater.inflate(R.layout.fragment_home_2, parent, false)
        // Attaching is done by hand after inflation, and parent must be non-null here or the !!
        // throws.
        if (attachToParent) {
            parent!!.addView(root)
        }

        // The lookups run in this fixed order, and the first missing id stops the work with an
        // exception. If attaching was requested, root is left already added to parent.
        val bottomNav = binding(root, R.id.bottomNav) {
            ViewBindings.findChildViewById<MainBottomNav2>(root, it)
        }
        val btnBack = binding(root, R.id.btnBack) {
            ViewBindings.findChildViewById<FrameLayout>(root, it)
        }
        val btnPremium = binding(root, R.id.btnPremium) {
            ViewBindings.findChildViewById<FrameLayout>(root, it)
        }
        val btnSearch = binding(root, R.id.btnSearch) {
            ViewBindings.findChildViewById<FrameLayout>(root, it)
        }
        val btnSelect = binding(root, R.id.btnSelect) {
            ViewBindings.findChildViewById<FrameLayout>(root, it)
        }
        val btnSelectAll = binding(root, R.id.btnSelectAll) {
            ViewBindings.findChildViewById<AppCompatTextView>(root, it)
        }
        val btnSort = binding(root, R.id.btnSort) {
            ViewBindings.findChildViewById<FrameLayout>(root, it)
        }
        val collapsingToolbarLayout = binding(root, R.id.collapsingToolbarLayout) {
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, it)
        }
        val coordinator = binding(root, R.id.coordinator) {
            ViewBindings.findChildViewById<CoordinatorLayout>(root, it)
        }
        val flContainerAds = binding(root, R.id.flContainerAds) {
            ViewBindings.findChildViewById<FrameLayout>(root, it)
        }
        val icBack = binding(root, R.id.icBack) {
            ViewBindings.findChildViewById<AppCompatImageView>(root, it)
        }
        val icPremium = binding(root, R.id.icPremium) {
            ViewBindings.findChildViewById<AppCompatImageView>(root, it)
        }
        val icSearch = binding(root, R.id.icSearch) {
            ViewBindings.findChildViewById<AppCompatImageView>(root, it)
        }
        val icSelect = binding(root, R.id.icSelect) {
            ViewBindings.findChildViewById<AppCompatImageView>(root, it)
        }
        val icSort = binding(root, R.id.icSort) {
            ViewBindings.findChildViewById<AppCompatImageView>(root, it)
        }
        val rvBanner = binding(root, R.id.rvBanner) {
            ViewBindings.findChildViewById<RecyclerView>(root, it)
        }
        val selectCount = binding(root, R.id.selectCount) {
            ViewBindings.findChildViewById<AppCompatTextView>(root, it)
        }
        val title = binding(root, R.id.title) {
            ViewBindings.findChildViewById<AppCompatTextView>(root, it)
        }
        val toolbarContainer = binding(root, R.id.toolbarContainer) {
            ViewBindings.findChildViewById<AppBarLayout>(root, it)
        }
        val toolbarPrimary = binding(root, R.id.toolbarPrimary) {
            ViewBindings.findChildViewById<ConstraintLayout>(root, it)
        }
        val toolbarSelection = binding(root, R.id.toolbarSelection) {
            ViewBindings.findChildViewById<LinearLayoutCompat>(root, it)
        }

        val viewPager = binding(root, R.id.viewPager) {
            ViewBindings.findChildViewById<ViewPager2>(root, it)
        }
        
        // The cast requires the layout's top element to be a ConstraintLayout, and otherwise a
        // ClassCastException is thrown.
        return HomeSectionItem(
            root = root as ConstraintLayout,
            bottomNav = bottomNav,
            btnBack = btnBack,
            btnPremium = btnPremium,
            btnSearch = btnSearch,
            btnSelect = btnSelect,
            btnSelectAll = btnSelectAll,
            btnSort = btnSort,
            collapsingToolbarLayout = collapsingToolbarLayout,
            flContainerAds = flContainerAds,
            icBack = icBack,
            icSearch = icSearch,
            icSelect = icSelect,
            icSort = icSort,
            rvBanner = rvBanner,
            selectCount = selectCount,
            title = title,
            toolbarContainer = toolbarContainer,
            toolbarPrimary = toolbarPrimary,
            toolbarSelection = toolbarSelection,
            viewPager = viewPager,
        )
    }

    /**
     * Runs the finder for one id and hands back a non-null T, so callers never deal with null.
     */
    private fun <T : View> binding(
        root: View,
        @IdRes id: Int,
        finder: (id: Int) -> T?
    ): T {
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message, so a missing rvBanner is reported by its resource name rather than a number.
        return finder.invoke(id) ?: throw NullPointerException(
            "Missing required view with ID: ${
                root.resources.getResourceName(
                    id
                )
            }"
        )
    }
}
