/*
 * Listens for window insets and forwards each view and insets pair to PremiumChecker.applyInsets
 * with a fixed first argument of 0. It returns whatever insets that call yields.
 */
package com.tallator.callbacks2;

import android.view.View;
import android.view.WindowInsets;

import com.dortalor.sdk.ik_sdk.startup.PremiumChecker;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return PremiumChecker.applyInsets(0, view, windowInsets);
    }
}
