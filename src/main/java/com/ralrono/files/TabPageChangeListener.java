/*
 * Keeps pager pages and the selected file tab in step: each page change tells the page being left
 * that it is hidden and the new page that it is visible, then reports the matching FileTab to the
 * home view model.
 */
package com.ralrono.files;

import androidx.fragment.app.Fragment;

import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.files_2.FilesFragment;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public int currentPosition;
    public final FilesFragment filesFragment;

    public TabPageChangeListener(FilesFragment filesFragment) {
        this.filesFragment = filesFragment;
        // -1 means nothing is selected yet, so the first call hides no page.
        this.currentPosition = -1;
    }

    @Override
    public final void onPageSelected(int position) {
        int previousPosition = this.currentPosition;
        DocumentListFragment selectedFragment = null;
        Fragment foundFragment;
        // Pager pages are tagged "f" + position in the child fragment manager
        if (previousPosition != -1 && previousPosition != position) {
            foundFragment = this.filesFragment.getChildFragmentManager()
                .findFragmentByTag("f" + this.currentPosition);
            DocumentListFragment previousFragment = foundFragment instanceof DocumentListFragment
                ? (DocumentListFragment) foundFragment : null;
            // A page not yet created, or of another type, gives null and is left alone.
            if (previousFragment != null) {
                previousFragment.onPageVisibilityChanged(false);
            }
        }

        foundFragment = this.filesFragment.getChildFragmentManager().findFragmentByTag("f" + position);
        if (foundFragment instanceof DocumentListFragment) {
            selectedFragment = (DocumentListFragment) foundFragment;
        }
        if (selectedFragment != null) {
            selectedFragment.onPageVisibilityChanged(true);
        }

        // Saved only after the hide step, which reads the old position.
        this.currentPosition = position;
        FileTab selectedTab;

        if (this.filesFragment.getShowTabs()) {
            selectedTab = FileTab.fromPosition(position);
        } else {
            // Without tabs, positions 1 to 4 map to fixed tabs and any other position falls back
            // to ALL; position 3 gives XLS, position 7 gives ALL.
            switch (position) {
                case 1 -> selectedTab = FileTab.PDF;
                case 2 -> selectedTab = FileTab.WORD;
                case 3 -> selectedTab = FileTab.XLS;
                case 4 -> selectedTab = FileTab.PPT;
                default -> selectedTab = FileTab.ALL;
            }
        }

        this.filesFragment.getHomeViewModel().selectListFileTab(selectedTab);
    }
}
