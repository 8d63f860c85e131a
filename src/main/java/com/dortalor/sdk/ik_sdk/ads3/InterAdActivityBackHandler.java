/*
 * Back-press handler for an IkmInterAdActivity. It finishes the activity unless the activity's
 * keepOpenOnBack flag is set; while that flag is true, a back press does nothing here.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;
import com.ralrono.c.v;

public final class InterAdActivityBackHandler extends v {
    public final IkmInterAdActivity activity;

    public InterAdActivityBackHandler(IkmInterAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override // com.ralrono.c.v
    public final void handleOnBackPressed() {
        if (!this.activity.keepOpenOnBack) {
            this.activity.finish();
        }
    }
}
