/*
 * Back-press handler for an IkmInterSplashAdActivity. Back presses close it only after backBlocked
 * is false, which SplashCountdownTimer sets when it finishes.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity;
import com.ralrono.c.v;

public final class InterSplashBackPressCallback extends v {
    public final IkmInterSplashAdActivity activity;

    public InterSplashBackPressCallback(IkmInterSplashAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override // com.ralrono.c.v
    public final void handleOnBackPressed() {
        if (!this.activity.backBlocked) {
            this.activity.finish();
        }
    }
}
