/*
 * Back-press handler for an IKInterAdH5Activity. It finishes the activity only when keepOpenOnBack
 * is false; otherwise a back press does nothing here.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.activity.IKInterAdH5Activity;
import com.ralrono.c.v;

public final class InterAdH5BackHandler extends v {
    public final IKInterAdH5Activity activity;

    public InterAdH5BackHandler(IKInterAdH5Activity activity) {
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
