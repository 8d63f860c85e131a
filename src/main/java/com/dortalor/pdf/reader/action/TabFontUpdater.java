/*
 * Listens to the fragment's edit bottom TabLayout. On deselection it gives the tab's label the
 * roboto_medium font, reaching the label either through the tab strip's child layout or through
 * the tab's custom view. Selection is handed to showInterAdsReadFileScript as a callback, so the
 * fragment handles the tab only when that method runs the callback. Reselection is ignored.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class TabFontUpdater implements TabLayout.OnTabSelectedListener {
    public final PdfReaderFragment fragment;

    public TabFontUpdater(PdfReaderFragment pdfReaderFragment) {
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        PdfReaderFragment fragment = this.fragment;
        // Child 0 of the TabLayout is taken as the strip holding one view per tab. Every cast
        // below is guarded by instanceof, so an unexpected layout leaves the font unchanged
        // instead of failing.
        View tabStrip = fragment.getBinding().layoutEditBottomTab.tabLayout.getChildAt(0);
        ViewGroup viewGroup;
        if (tabStrip instanceof ViewGroup) {
            viewGroup = (ViewGroup) tabStrip;
        } else {
            viewGroup = null;
        }
        View view;
        if (viewGroup != null) {
            // This throws if tab is null, but only after a strip was found; with no strip a null
            // tab skips it.
            kotlin.jvm.internal.Intrinsics.checkNotNull(tab);
            view = viewGroup.getChildAt(tab.getPosition());
        } else {
            view = null;
        }
        LinearLayout linearLayout;
        if (view instanceof LinearLayout) {
            linearLayout = (LinearLayout) view;
        } else {
            linearLayout = null;
        }
        // Child 1 of the tab's LinearLayout is taken as its text label. getChildAt returns null
        // for an index out of range, so a tab with fewer than two children is not styled.
        View labelView = linearLayout != null ? linearLayout.getChildAt(1) : null;
        TextView textView;
        if (labelView instanceof TextView) {
            textView = (TextView) labelView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
        }
        View tabView;
        View rootView;
        // Second path: the root of the tab's custom view is styled when that root is itself a
        // TextView. A tab without a custom view skips this.
        if (tab != null && (tabView = tab.getCustomView()) != null) {
            rootView = tabView.getRootView();
        } else {
            rootView = null;
        }
        TextView customLabel = null;
        if (rootView instanceof TextView) {
            customLabel = (TextView) rootView;
        }
        if (customLabel != null) {
            customLabel.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium));
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        PdfReaderFragment fragment = this.fragment;
        // onTabSelectedHandle is deferred to the callback, so its timing, and whether it runs at
        // all, depends on when showInterAdsReadFileScript invokes it.
        fragment.showInterAdsReadFileScript(() -> {
            fragment.onTabSelectedHandle(tab);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
