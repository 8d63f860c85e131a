/*
 * Supplies a ViewPager2 with four fragments built once in the constructor: RecentFavoriteFragment
 * at position 0, FilesFragment at 1, ToolsFragment2 at 2 and SettingFragment2 at 3. createFragment
 * returns the stored instance for a position, and getItemCount returns the list size.
 */
package com.dortalor.pdf.reader.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.files_2.FilesFragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdf.reader.presentation.tools_2.ToolsFragment2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Arrays;

import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List fragments;

    public HomePagerAdapter(Home2Fragment home) {
        // Passing the host fragment ties the pages to that fragment's child fragment manager and
        // lifecycle.
        super(home);
        BaseFragment[] pages = new BaseFragment[4];
        Bundle recentArgs = new Bundle();
        RecentFavoriteFragment recentFavoriteFragment = new RecentFavoriteFragment();
        recentFavoriteFragment.setArguments(recentArgs);
        pages[0] = recentFavoriteFragment;
        pages[1] = new FilesFragment();
        Bundle toolsArgs = new Bundle();
        ToolsFragment2 toolsFragment = new ToolsFragment2();
        toolsFragment.setArguments(toolsArgs);
        pages[2] = toolsFragment;
        Bundle settingArgs = new Bundle();
        SettingFragment2 settingFragment = new SettingFragment2();
        settingFragment.setArguments(settingArgs);
        pages[3] = settingFragment;
        // Arrays.asList wraps the array in a fixed-size list, so the page count stays four; add or
        // remove would throw UnsupportedOperationException.
        this.fragments = Arrays.asList(pages);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the same instance on every call for a position; a position outside 0 to 3 throws
        // an index exception.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
