/*
 * Click event; the constructor rejects a null id and reports it as "screenID".
 */
package com.dortalor.sdk.ik_sdk.widget;

public final class ScreenClickEvent extends ScreenEvent {
    public ScreenClickEvent(String screenID2) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenID2, "screenID");
    }
}
