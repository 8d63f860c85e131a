/*
 * Back-press handler for an IkmInterSplashAdActivity. It finishes the activity unless backBlocked
 * is set; SplashCountdownTimer clears that flag when its countdown ends.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity;
import com.ralrono.c.v;

public final class InterSplashBackHandler extends v {
    public final IkmInterSplashAdActivity activity;

    public InterSplashBackHandler(IkmInterSplashAdActivity activity) {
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
