/*
 * Feeds a ViewPager2 with three intro pages built from the INTRO_1 to INTRO_3 configs, each wired
 * to the same callback. The prebuilt list is used only to validate positions; the pager receives
 * fresh fragments made from CONFIGS.
 */
package com.dortalor.pdf.reader.lambdas;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.collections.CollectionsKt;
import com.app.collections.ListUtils;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.functions.Function0;
import com.dortalor.pdf.reader.presentation.onboard.IntroConfig;
import com.dortalor.pdf.reader.presentation.onboard.IntroFragment;

import java.util.List;

public final class IntroPagerAdapter extends FragmentStateAdapter {
    public final List fragments;
    /**
     * Order must match the prebuilt list, because a position that passes the check on one is used
     * to index the other.
     */
    private static final IntroConfig[] CONFIGS = {IntroConfig.INTRO_1, IntroConfig.INTRO_2, IntroConfig.INTRO_3};
    private final Function0 introCallback;

    public IntroPagerAdapter(FragmentManager fragmentHost, Lifecycle adManager, Function0 introCallback) {
        super(fragmentHost, adManager);
        // All three intro pages are built up front; createFragment builds a new instance for each request.
        this.introCallback = introCallback;
        this.fragments = CollectionsKt.listOf(OnboardIntroFactory.createIntroFragment(IntroConfig.INTRO_1, introCallback), OnboardIntroFactory.createIntroFragment(IntroConfig.INTRO_2, introCallback), OnboardIntroFactory.createIntroFragment(IntroConfig.INTRO_3, introCallback));
    }

    @Override
    public Fragment createFragment(int position) {
        // A position outside 0 to 2 yields null here and fails with IllegalStateException before
        // CONFIGS is indexed.
        IntroFragment fragment = (IntroFragment) ListUtils.getOrNull(position, this.fragments);
        if (fragment == null) {
            throw new IllegalStateException("Invalid position");
        }
        return (Fragment) OnboardIntroFactory.createIntroFragment(CONFIGS[position], this.introCallback);
    }

    @Override
    public int getItemCount() {
        // Fixed at 3, the length of both CONFIGS and fragments.
        return 3;
    }
}
