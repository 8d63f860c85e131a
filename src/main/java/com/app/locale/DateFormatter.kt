package com.app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.core.support.LanguageUtils
import java.util.Locale

/**
 * Switches the app's language: the chosen locale is stored in the language setting, which
 * LocaleHelper applies to every context it wraps, and applied to the application's resources.
 */
object DateFormatter {
    @JvmStatic
    fun setLocale(context: Context, locale: Locale) {
        context.getSharedPreferences(LanguageUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(LanguageUtils.KEY_LANGUAGE, locale.language)
            .putString(LanguageUtils.KEY_COUNTRY, locale.country)
            .apply()
        LanguageUtils.appLocale = locale
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocales(LocaleList(locale))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

/**
 * Switches the app's language to this locale (see DateFormatter.setLocale).
 */
fun setLocale(context: Context, locale: Locale) = DateFormatter.setLocale(context, locale)
