/*
 * Handles the deny action on the storage permission screen. Called with the clicked View, it logs
 * a storage permission denial, reads the current UI state from the fragment's main view model and
 * passes it to goToNextScreen. Nothing checks isAdded here, so navigation is attempted every time
 * the listener runs.
 */
package com.dortalor.pdf.reader.presentation.onboard;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.app.main.MainUiState;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

import kotlin.Pair;

public final class DenyStoragePermissionListener implements Function1 {
    public final RequestStoragePermissionFragment fragment;

    public DenyStoragePermissionListener(RequestStoragePermissionFragment requestStoragePermissionFragment) {
        this.fragment = requestStoragePermissionFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        RequestStoragePermissionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        AnalyticsTracker.trackEvent("permission", true, new Pair("action_name", "deny_permission"), new Pair("permission_name", "storage"));
        MainUiState mainUiState = this$0.getMainViewModel().getUiState().getValue();
        // A null UI state throws here, so goToNextScreen is reached only with a non-null state.
        Intrinsics.checkNotNullParameter(mainUiState, "state");
        this$0.goToNextScreen(mainUiState);
        return Unit.INSTANCE;
    }
}
