package com.dortalor.sdk.ik_sdk.widget;

/**
 * Screen event for a show of the screen named screenID.
 */
public final class ScreenShowEvent extends ScreenEvent {
    public ScreenShowEvent(String screenID2) {
        super();
        com.ralrono.jr.f.e(screenID2, "screenID");
    }
}
