/*
 * Reacts to ad display events for a ConvertFileActivity. Both a dismissal and a failed show launch
 * a coroutine in the activity's lifecycle scope, built from the stored activity, item and path.
 * The timeout and shown events do nothing.
 */
package com.dortalor.pdf.reader.presentation.convert;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdShowCallback;
import com.tallator.callbacks.ConvertSuccessAction;
import com.lib.coroutines.CoroutineLauncher;
import com.lib.lifecycle.LifecycleScopes;

public final class ConvertAdCallback implements AdShowCallback {
    public final ConvertFileActivity activity;
    public final ConvertSuccessAction item;
    public final String path;

    public ConvertAdCallback(ConvertFileActivity activity, ConvertSuccessAction item, String path) {
        this.activity = activity;
        this.item = item;
        this.path = path;
    }

    @Override
    public final void onAdsDismiss() {
        ConvertFileActivity activity = this.activity;
        // The coroutine receives the activity, item and path captured at construction. No new
        // values are read at dismissal time.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new ConvertFileActivity$handleConvertSuccess$1$1$onAdsDismiss$1(activity, this.item, this.path, null), 3);
    }

    @Override
    public final void onAdsShowFail(IKAdError error) {
        // Routing a failed show through the dismissal path means the follow-up coroutine still
        // runs when no ad appears. The error itself is not inspected.
        onAdsDismiss();
    }

    @Override
    public final void onAdsShowTimeout() {
    }

    @Override
    public final void onAdsShowed() {
    }
}
