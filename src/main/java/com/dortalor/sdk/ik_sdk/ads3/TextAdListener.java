/*
 * Minimal display listener that acts only on a failed show, replacing the text view's content with
 * a close marker; shown and clicked events are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.widget.TextView;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class TextAdListener implements AdInteractionCallback {
    public final TextView textView;

    public TextAdListener(TextView textView) {
        this.textView = textView;
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdClick() {
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The view is not null-checked, so a null textView passed to the constructor throws here.
        this.textView.setText("(X)");
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
    }
}
