package com.core.format;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.support.BundleUtils;
import com.core.support.LanguageUtils;

import java.util.Locale;

/**
 * Reads the app's locale from the language setting.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The locale the app runs in: the saved language and country, or the system locale when none
     * is saved. The answer is kept in LanguageUtils.appLocale.
     */
    public static Locale getLocale(Context context) {
        Locale locale = LanguageUtils.appLocale;
        if (locale == null) {
            SharedPreferences preferences = context.getSharedPreferences(LanguageUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
            String language = preferences.getString(LanguageUtils.KEY_LANGUAGE, null);
            if (language == null) {
                locale = BundleUtils.getSystemLocale(context);
            } else {
                locale = new Locale(language, preferences.getString(LanguageUtils.KEY_COUNTRY, ""));
            }
            LanguageUtils.appLocale = locale;
        }
        return locale;
    }
}
