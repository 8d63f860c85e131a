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

/**
 * Four fixed pages: 0 recent/favourite, 1 files, 2 tools, 3 settings. TabPageListener shows the
 * back button group only on page 0.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List fragments;

    public HomePagerAdapter(Home2Fragment home) {
        super(home);
        // Each fragment is created once here, so every call to c for a position returns the same
        // instance.
        BaseFragment[] baseFragmentArr = new BaseFragment[4];
        Bundle bundle = new Bundle();
        RecentFavoriteFragment recentFavoriteFragment = new RecentFavoriteFragment();
        recentFavoriteFragment.setArguments(bundle);
        baseFragmentArr[0] = recentFavoriteFragment;
        // FilesFragment is the only page created without an arguments bundle.
        baseFragmentArr[1] = new FilesFragment();
        Bundle bundle2 = new Bundle();
        ToolsFragment2 toolsFragment2 = new ToolsFragment2();
        toolsFragment2.setArguments(bundle2);
        baseFragmentArr[2] = toolsFragment2;
        Bundle bundle3 = new Bundle();
        SettingFragment2 settingFragment2 = new SettingFragment2();
        settingFragment2.setArguments(bundle3);
        baseFragmentArr[3] = settingFragment2;
        this.fragments = Arrays.asList(baseFragmentArr);
    }

    @Override
    public final Fragment createFragment(int i) {
        // Positions outside 0–3 throw IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
