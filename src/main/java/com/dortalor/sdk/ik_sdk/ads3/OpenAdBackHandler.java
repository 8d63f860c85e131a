/*
 * Back-press handler for an IkmOpenAdActivity. It finishes the activity unless backBlocked is set;
 * OpenAdListener clears that flag when the ad fails to show.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.activity.IkmOpenAdActivity;
import com.ralrono.c.v;

public final class OpenAdBackHandler extends v {
    public final IkmOpenAdActivity activity;

    public OpenAdBackHandler(IkmOpenAdActivity activity) {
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
