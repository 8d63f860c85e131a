/*
 * Routes an activity result to one of two static handlers on BaseFragment, chosen by the variant
 * fixed at construction. Variant 0 expects a permission map, and any other value expects a single
 * ActivityResult.
 */
package com.ralrono.adcallbacks;

import androidx.activity.result.ActivityResult;

import com.dortalor.pdf.reader.base.BaseFragment;

import java.util.Map;

public final class ActivityResultHandler implements com.ralrono.e.a {
    public final int variant;
    public final BaseFragment fragment;

    public ActivityResultHandler(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast must match the variant; a result of the wrong type throws
                // ClassCastException.
                BaseFragment.onStoragePermissionsMapResult(this.fragment, (Map) obj);
                return;
            default:
                BaseFragment.onStoragePermissionResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
