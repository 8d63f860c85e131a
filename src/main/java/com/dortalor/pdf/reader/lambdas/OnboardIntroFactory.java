/*
 * Builds IntroFragment instances that carry a back callback and a bundle with the config's id and
 * position, and holds a shared diff callback for JobOrFeature lists.
 */
package com.dortalor.pdf.reader.lambdas;

import androidx.core.os.BundleKt;

import com.dortalor.pdf.reader.presentation.onboard.IntroConfig;
import com.dortalor.pdf.reader.presentation.onboard.IntroFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

// Factory for IntroFragment instances
public abstract class OnboardIntroFactory {

    /**
     * viewType 0 selects the JobOrFeature branches of ItemDiffCallback; being static, one instance
     * is shared.
     */
    public static final ItemDiffCallback ITEM_DIFF_CALLBACK = new ItemDiffCallback(0);

    public static IntroFragment createIntroFragment(
        IntroConfig config,
        Function0 backCallback
    ) {
        IntroFragment fragment = new IntroFragment();
        fragment.setBackCallback(backCallback);
        // The config id and position go into the bundle under INTRO_CONFIG and INTRO_POSITION,
        // while the callback is set directly on the fragment and is not stored in the bundle.
        fragment.setArguments(
            BundleKt.bundleOf(
                new Pair[] {
                    new Pair("INTRO_CONFIG", config.configId),
                    new Pair("INTRO_POSITION", config.position)
                }
            )
        );
        return fragment;
    }
}
