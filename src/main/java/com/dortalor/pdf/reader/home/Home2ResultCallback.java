/*
 * Activity-result callback bound to a Home2Fragment; index 0 treats the result as an
 * ActivityResult for onScanResult, and any other index treats it as a Uri for onFilePicked.
 */
package com.dortalor.pdf.reader.home;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;

public final class Home2ResultCallback implements com.lib.result.ResultCallback {
    public final int index;
    public final Home2Fragment fragment;

    public Home2ResultCallback(Home2Fragment home2Fragment, int i) {
        this.index = i;
        this.fragment = home2Fragment;
    }

    @Override // com.lib.result.ResultCallback
    public final void onActivityResult(Object obj) {
        // The cast must match the result type the registered launcher delivers; a mismatched type
        // throws ClassCastException before the handler runs.
        switch (this.index) {
            case 0:
                Home2Fragment.onScanResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                Home2Fragment.onFilePicked(this.fragment, (Uri) obj);
                return;
        }
    }
}
