/*
 * Load event whose constructor only rejects a null screen id.
 */
package com.dortalor.sdk.ik_sdk.widget;

public final class ScreenLoadEvent extends ScreenEvent {
    public ScreenLoadEvent(String screenID) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenID, "screenID");
    }
}
