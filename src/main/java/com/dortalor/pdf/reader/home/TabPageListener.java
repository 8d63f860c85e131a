/*
 * Reacts to ViewPager2 page changes on the fragment. It shows the back button group only on page 0
 * and asks the fragment to recolor its tabs for every selected page. When the change came from a
 * user drag, it also tells the fragment to switch the file tab.
 */
package com.dortalor.pdf.reader.home;

import android.view.View;

import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPageListener extends ViewPager2.OnPageChangeCallback {
    public final Home2Fragment home;
    /**
     * Written by onPageScrollStateChanged and read by onPageSelected.
     */
    public boolean userDragging;

    public TabPageListener(Home2Fragment home) {
        this.home = home;
    }

    @Override
    public final void onPageSelected(int position) {
        View backBtnGroup = this.home.getBinding().backBtnGroup;
        if (position == 0) {
            if (backBtnGroup.getVisibility() != View.VISIBLE) {
                backBtnGroup.setVisibility(View.VISIBLE);
            }
        } else if (backBtnGroup.getVisibility() != View.GONE) {
            backBtnGroup.setVisibility(View.GONE);
        }
        this.home.checkTabColor(position);
        // Only page changes made by the user switch the file tab.
        if (this.userDragging) {
            this.home.handleChangeFileTab(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 0 = idle, 1 = dragging; other states leave the flag unchanged.
        if (state == 0) {
            this.userDragging = false;
        } else {
            if (state != 1) {
                return;
            }
            // A drag sets the flag, and the settling state that follows leaves it set. The page
            // selected at the end of a fling therefore still counts as user-made, and idle clears
            // the flag afterward.
            this.userDragging = true;
        }
    }
}
