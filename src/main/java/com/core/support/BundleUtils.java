package com.core.support;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Locale lookups of the language setting.
 */
public final class BundleUtils {

    /**
     * The application, set when it starts (LocaleHelper.init); its resources resolve in the app's
     * language.
     */
    public static Context appContext;

    private BundleUtils() {
    }

    /**
     * The application's resources, in the language the app runs in.
     */
    public static Resources appResources() {
        return appContext.getResources();
    }

    /**
     * The locale the device itself is set to, whatever language the app has been given: the first
     * of the system configuration's locales.
     */
    public static Locale getSystemLocale(Context context) {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.getLocales().get(0);
    }
}
