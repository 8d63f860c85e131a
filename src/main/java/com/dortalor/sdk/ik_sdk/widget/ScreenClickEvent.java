package com.dortalor.sdk.ik_sdk.widget;

/**
 * Screen event for a click on the screen named screenID.
 */
public final class ScreenClickEvent extends ScreenEvent {
    public ScreenClickEvent(String screenID2) {
        super();
        com.ralrono.jr.f.e(screenID2, "screenID");
    }
}
