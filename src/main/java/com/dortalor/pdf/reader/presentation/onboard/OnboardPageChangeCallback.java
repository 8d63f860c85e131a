/*
 * Reacts when the onboarding pager of an OnboardFragment selects a page. It updates the fragment's
 * text for that page and calls methods on the animation view of every other page. It then calls g
 * on the selected page's animation view, logs a screen event once per page fragment, and launches
 * page-specific work in the fragment's lifecycle scope. Every lookup goes through vpAdapter and
 * its fragments list, and each step is skipped when the adapter is null.
 */
package com.dortalor.pdf.reader.presentation.onboard;

import com.airbnb.lottie.LottieAnimationView;
import com.app.collections.ListUtils;
import com.app.coroutines.CoroutineLauncher;
import com.app.databinding.TopicRegistry;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import com.dortalor.pdf.reader.lambdas.IntroPagerAdapter;
import com.app.viewpager.PageChangeCallback;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

import kotlin.Pair;

public final class OnboardPageChangeCallback extends PageChangeCallback {
    public final OnboardFragment fragment;

    public OnboardPageChangeCallback(OnboardFragment onboardFragment) {
        this.fragment = onboardFragment;
    }

    @Override
    public void onPageSelected(int position) {
        int i = position;
        OnboardFragment onboardFragment = this.fragment;
        onboardFragment.setText(i);
        // The loop bound is fixed at three when an adapter exists and zero otherwise, so indices
        // above 2 are never visited, whatever the list holds.
        int pageControlCount = onboardFragment.vpAdapter != null ? 3 : 0;
        int i2 = 0;
        // Pause the animation on every page except the selected one
        while (i2 < pageControlCount) {
            // For position 1, indices 0 and 2 are handled in the loop and index 1 is left for the
            // step after it.
            if (i2 != i) {
                IntroPagerAdapter adapter = onboardFragment.vpAdapter;
                if (adapter != null) {
                    IntroFragment fragment2 = (IntroFragment) ListUtils.getOrNull(i2, adapter.fragments);
                    if (fragment2 != null && fragment2.isAdded()) {
                        IntroPagerAdapter adapter2 = onboardFragment.vpAdapter;
                        if (adapter2 != null) {
                            IntroFragment fragment3 = (IntroFragment) ListUtils.getOrNull(i2, adapter2.fragments);
                            if (fragment3 != null) {
                                TopicRegistry binding = (TopicRegistry) fragment3.getBinding();
                                LottieAnimationView lottieAnimationView = ((TopicRegistry) fragment3.getBinding()).animationView;
                                lottieAnimationView.i = false;
                                lottieAnimationView.e.j();
                            }
                        }
                    }
                }
            }
            i2++;
            i = position;
        }
        IntroPagerAdapter adapter3 = onboardFragment.vpAdapter;
        if (adapter3 != null) {
            // Only the selected page is reached here. It is skipped when that index has no
            // fragment or its fragment is not added yet.
            IntroFragment fragment4 = (IntroFragment) ListUtils.getOrNull(i, adapter3.fragments);
            if (fragment4 != null && fragment4.isAdded()) {
                TopicRegistry binding2 = (TopicRegistry) fragment4.getBinding();
                ((TopicRegistry) fragment4.getBinding()).animationView.g();
            }
        }
        IntroPagerAdapter adapter4 = onboardFragment.vpAdapter;
        if (adapter4 != null) {
            IntroFragment fragment5 = (IntroFragment) ListUtils.getOrNull(i, adapter4.fragments);
            // skipEnabled acts as a logged-once flag. It is set right after the event, so
            // selecting the same fragment again sends no second screen_active event while the flag
            // stays true.
            if (fragment5 != null && !fragment5.skipEnabled) {
                // The name uses the INTRO_POSITION argument, not the pager index; an argument of 2
                // gives onboard_2. requireArguments throws if the fragment has no arguments.
                String screen = "onboard_" + fragment5.requireArguments().getInt("INTRO_POSITION");
                Intrinsics.checkNotNullParameter(screen, "screen");
                AnalyticsTracker.trackEvent("screen_active", true, new Pair("action_type", "screen"), new Pair("action_name", screen));
                fragment5.skipEnabled = true;
            }
        }
        // The launched block gets the selected index and the fragment and runs in the fragment's
        // lifecycle scope.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(onboardFragment), null, null, new OnboardFragment$onPageChangeCallback$1$onPageSelected$1(i, onboardFragment, null), 3);
    }
}
