/*
 * Reacts to page changes of the home ViewPager2. The outgoing DocumentListFragment is told it is
 * hidden and the incoming one that it is visible. HomeFragment hears of the tab change only when a
 * drag caused it: onPageScrollStateChanged sets userScrolled and onPageSelected reads it, so a
 * page change with no drag is not forwarded.
 */
package com.app.home;

import androidx.fragment.app.Fragment;

import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;

public final class HomePageChangeCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    public final HomeFragment homeFragment;
    public boolean userScrolled;
    public int currentPosition;

    public HomePageChangeCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        // -1 means nothing is selected yet, so the first onPageSelected hides no page.
        this.currentPosition = -1;
    }

    // Scroll state 1 marks a user drag, 0 the idle state
    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state != 0) {
            // Other states, such as settling, leave the flag as it is, so a drag stays marked
            // until the pager is idle again.
            if (state == 1) {
                this.userScrolled = true;
            }
        } else {
            this.userScrolled = false;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int previousPosition = this.currentPosition;
        DocumentListFragment fragment = null;
        HomeFragment homeFragment = this.homeFragment;
        if (previousPosition != -1 && previousPosition != position) {
            // FragmentStateAdapter tags each page fragment f plus its item id, which is the
            // position by default; a page not created yet gives null and is skipped.
            Fragment previousRef = homeFragment.getChildFragmentManager().findFragmentByTag("f" + this.currentPosition);
            DocumentListFragment previousFragment;
            if (previousRef instanceof DocumentListFragment) {
                previousFragment = (DocumentListFragment) previousRef;
            } else {
                previousFragment = null;
            }
            if (previousFragment != null) {
                previousFragment.onPageVisibilityChanged(false);
            }
        }
        Fragment currentRef = homeFragment.getChildFragmentManager().findFragmentByTag("f" + position);
        if (currentRef instanceof DocumentListFragment) {
            fragment = (DocumentListFragment) currentRef;
        }
        if (fragment != null) {
            fragment.onPageVisibilityChanged(true);
        }
        this.currentPosition = position;
        if (this.userScrolled) {
            homeFragment.handleChangeFileTab(position);
        }
    }
}
