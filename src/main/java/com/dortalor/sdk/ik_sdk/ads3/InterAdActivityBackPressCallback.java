/*
 * Back-press handler for an IkmInterAdActivity. A press finishes the activity only while
 * keepOpenOnBack is false; with the flag set, the press leaves the activity open.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;
import com.ralrono.c.v;

public final class InterAdActivityBackPressCallback extends v {
    public final IkmInterAdActivity activity;

    public InterAdActivityBackPressCallback(IkmInterAdActivity activity) {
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
