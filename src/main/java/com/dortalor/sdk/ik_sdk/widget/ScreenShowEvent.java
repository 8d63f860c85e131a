/*
 * Show event; the constructor rejects a null id and reports it as "screenID".
 */
package com.dortalor.sdk.ik_sdk.widget;

public final class ScreenShowEvent extends ScreenEvent {
    public ScreenShowEvent(String screenID2) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenID2, "screenID");
    }
}
