package com.dortalor.firebase.config;

import android.content.SharedPreferences;

/**
 * Shared holder for a {@link SharedPreferences} instance.
 */
public final class PrefsHolder {
    public static final PrefsHolder INSTANCE = new PrefsHolder();

    /**
     * Volatile so a value written on one thread is seen by readers on others. Null until assigned.
     */
    public static volatile SharedPreferences prefs;
}
