/*
 * Handles the skip action on the storage permission screen. Called with the clicked View, it logs
 * an onboarding skip event and a storage permission denial. It then reads the current UI state
 * from the fragment's main view model and moves to the next screen with it.
 */
package com.dortalor.pdf.reader.presentation.new_onboard;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.app.main.MainUiState;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

import kotlin.Pair;

public final class SkipStoragePermissionListener implements Function1 {
    public final BRRequestStoragePermissionFragment fragment;

    public SkipStoragePermissionListener(BRRequestStoragePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast without a check, so anything other than a View throws
        // ClassCastException.
        View view = (View) p0;
        BRRequestStoragePermissionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        AnalyticsTracker.trackEvent("ft_onboarding", true, new Pair("action_type", "action"), new Pair("action_name", "skip_storage_permission"), new Pair("feature_target", "no"), new Pair("status", null));
        AnalyticsTracker.trackEvent("permission", true, new Pair("action_name", "deny_permission"), new Pair("permission_name", "storage"));
        MainUiState mainUiState = this$0.getMainViewModel().getUiState().getValue();
        // A null state value throws here, before any navigation.
        Intrinsics.checkNotNullParameter(mainUiState, "state");
        // Navigation happens only while the fragment is still added; the two events above are
        // logged either way.
        if (this$0.isAdded()) {
            this$0.goToNextScreen(mainUiState);
        }
        return Unit.INSTANCE;
    }
}
