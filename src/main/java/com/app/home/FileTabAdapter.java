/*
 * Supplies the document-list pages of a ViewPager2 hosted by a BaseFragment, one fragment per
 * file-type tab, and the string resource for each tab title. The hasHwpTab flag, fixed at
 * construction, picks the layout. With it there are six pages in the order all, HWP, PDF, Word,
 * Excel, PPT. Without it there are five, with HWP dropped and the rest shifted down by one.
 * getItemCount, createFragment and getTabTitleRes each branch on the same flag, so the title
 * getTabTitleRes gives for a position matches the page createFragment builds there.
 */
package com.app.home;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.tab.TabAllListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabHwpListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabPdfListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabPptListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabWordListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabXlsListFragment;

public final class FileTabAdapter extends FragmentStateAdapter {
    /**
     * Final, so a position never changes meaning during the adapter's life; a different tab set
     * needs a new adapter.
     */
    public final boolean hasHwpTab;

    public FileTabAdapter(BaseFragment fragment, boolean hasHwpTab) {
        super(fragment);
        this.hasHwpTab = hasHwpTab;
    }

    @Override
    public final int getItemCount() {
        // Must match the branches in createFragment and getTabTitleRes, or the pager asks for a position that
        // throws.
        return this.hasHwpTab ? 6 : 5;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each call returns a new instance; FragmentStateAdapter calls this when it needs a page
        // fragment it does not already hold.
        DocumentListFragment fragment;
        // Example: position 2 gives TabPdfListFragment in this branch but TabWordListFragment in
        // the five-tab branch below.
        if (this.hasHwpTab) {
            if (position == 0) {
                // The getClass call only dereferences the companion and its result is discarded;
                // it does not affect which fragment is built.
                TabAllListFragment.Companion.getClass();
                fragment = new TabAllListFragment();
            } else if (position == 1) {
                TabHwpListFragment.Companion.getClass();
                fragment = new TabHwpListFragment();
            } else if (position == 2) {
                TabPdfListFragment.Companion.getClass();
                fragment = new TabPdfListFragment();
            } else if (position == 3) {
                TabWordListFragment.Companion.getClass();
                fragment = new TabWordListFragment();
            } else if (position == 4) {
                TabXlsListFragment.Companion.getClass();
                fragment = new TabXlsListFragment();
            } else if (position == 5) {
                TabPptListFragment.Companion.getClass();
                fragment = new TabPptListFragment();
            } else {
                // Positions outside 0 to 5 fail fast here instead of yielding a missing page.
                throw new IllegalStateException("Unknown tab position");
            }
        } else if (position == 0) {
            TabAllListFragment.Companion.getClass();
            fragment = new TabAllListFragment();
        } else if (position == 1) {
            TabPdfListFragment.Companion.getClass();
            fragment = new TabPdfListFragment();
        } else if (position == 2) {
            TabWordListFragment.Companion.getClass();
            fragment = new TabWordListFragment();
        } else if (position == 3) {
            TabXlsListFragment.Companion.getClass();
            fragment = new TabXlsListFragment();
        } else if (position == 4) {
            TabPptListFragment.Companion.getClass();
            fragment = new TabPptListFragment();
        } else {
            throw new IllegalStateException("Unknown tab position");
        }
        return fragment;
    }

    /**
     * Uses the same position layout as createFragment. Example: position 3 is R.string.word with the HWP tab
     * and R.string.excel without it. Out-of-range positions throw with the position in the
     * message.
     */
    public final int getTabTitleRes(int position) {
        FileTab.Companion companion;
        if (this.hasHwpTab) {
            companion = FileTab.Companion;
            if (position == 0) {
                return R.string.all;
            }
            companion = FileTab.Companion;
            if (position == 1) {
                return R.string.hwp;
            }
            companion = FileTab.Companion;
            if (position == 2) {
                return R.string.pdf;
            }
            companion = FileTab.Companion;
            if (position == 3) {
                return R.string.word;
            }
            companion = FileTab.Companion;
            if (position == 4) {
                return R.string.excel;
            }
            companion = FileTab.Companion;
            if (position == 5) {
                return R.string.ppt;
            }
            // The message names the position, e.g. Unknown position 6.
            throw new IllegalStateException(("Unknown position " + position).toString());
        }
        if (position == 0) {
            companion = FileTab.Companion;
            return R.string.all;
        }
        if (position == 1) {
            companion = FileTab.Companion;
            return R.string.pdf;
        }
        if (position == 2) {
            companion = FileTab.Companion;
            return R.string.word;
        }
        if (position == 3) {
            companion = FileTab.Companion;
            return R.string.excel;
        }
        // Every position except 0 to 4 throws here; 4 falls through to the PPT title.
        if (position != 4) {
            throw new IllegalStateException(("Unknown position " + position).toString());
        }
        companion = FileTab.Companion;
        return R.string.ppt;
    }
}
