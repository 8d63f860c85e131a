/*
 * Tests whether the app can use shared storage and, once it can, records a grant event and starts
 * the fragment's follow-up coroutine in its lifecycle scope. Otherwise it reposts itself on the
 * fragment's pmsAutoHandler, so polling stops only on grant or detachment.
 */
package com.dortalor.pdf.reader.base;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.common.compat.PermissionCompat;
import com.common.coroutines.CoroutineLauncher;
import com.common.lifecycle.LifecycleScopes;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

import kotlin.Pair;

/* Polls every 200 ms until storage access is granted, then logs it and resumes the fragment's work. */
public final class StoragePermissionChecker implements Runnable {
    public final BaseFragment fragment;

    public StoragePermissionChecker(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final BaseFragment fragment = this.fragment;
        // When the fragment is detached nothing is reposted, so the loop ends and requireContext
        // is never called without a host.
        if (fragment.isAdded()) {
            Context requireContext = fragment.requireContext();
            boolean z = true;
            // From API 30 only all-files access counts; below it both write and read checks must
            // return 0, the granted value.
            if (Build.VERSION.SDK_INT >= 30 ? !Environment.isExternalStorageManager() : PermissionCompat.checkPermission(requireContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || PermissionCompat.checkPermission(requireContext, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                z = false;
            }
            if (z) {
                AnalyticsTracker.trackEvent("permission", true, new Pair<>("action_name", "grant_permission"), new Pair<>("permission_name", "storage"));
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(fragment), null, null, new BaseFragment$pmsAutoRunnable$1$run$1(fragment, null), 3);
                // Removes any other pending copy of this runnable so the grant is not logged
                // twice.
                fragment.pmsAutoHandler.removeCallbacks(this);
            } else {
                fragment.pmsAutoHandler.postDelayed(this, 200L);
            }
        }
    }
}
