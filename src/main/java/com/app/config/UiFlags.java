package com.app.config;

public final class UiFlags {

    public boolean enabled;

    /**
     * Boxed flags start null, so "unset" stays distinct from false.
     */
    public Boolean hasShownIntro;
    public Boolean rated;
    public Boolean isPremium;
    public Boolean notificationsEnabled;
}
