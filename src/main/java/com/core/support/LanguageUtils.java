package com.core.support;

import android.content.Context;

import java.util.Locale;

/**
 * The app's language as chosen in the "language_setting" preferences: a saved "key_language" (with
 * "key_country") fixes it, no saved language means the app follows the system locale.
 */
public final class LanguageUtils {

    public static final String PREFERENCES_NAME = "language_setting";
    public static final String KEY_LANGUAGE = "key_language";
    public static final String KEY_COUNTRY = "key_country";

    /**
     * The locale the app runs in, once read or set; null until then.
     */
    public static volatile Locale appLocale;

    private LanguageUtils() {
    }

    public static boolean followsSystemLocale(Context context) {
        return !context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).contains(KEY_LANGUAGE);
    }
}
