/*
 * Error event for a screen; the constructor throws NullPointerException if the screen id or the
 * error is null.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public final class ScreenAdErrorEvent extends ScreenEvent {
    public ScreenAdErrorEvent(String screenID, IKAdError error) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenID, "screenID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    }
}
