/*
 * Routes activity results and indexed-target callbacks to static HomeFragment handlers, passing
 * along the fragment captured at construction.
 */
package com.app.home;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.app.result.ResultCallback;
import com.app.widgets.IndexedCallback;
import com.app.widgets.IndexedTarget;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;

public final class HomeFragmentCallback implements ResultCallback, IndexedCallback {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final Object view) {
        // The index picks both the handler and the cast. Index 0 expects an ActivityResult and any
        // other value expects a Uri, so a result of the other type fails with ClassCastException.
        switch (this.index) {
            case 0 -> HomeFragment.handleActivityResult(fragment, (ActivityResult) view);
            default -> HomeFragment.handleUriResult(fragment, (Uri) view);
        }
    }

    @Override
    public void apply(final IndexedTarget target, final int position) {
        // Unlike onActivityResult, this method ignores index and always forwards the target and
        // the position.
        HomeFragment.applyIndexedTarget(fragment, target, position);
    }
}
