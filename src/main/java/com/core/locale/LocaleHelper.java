package com.core.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.os.Looper;

import com.core.format.DateFormatter;
import com.core.support.BundleUtils;
import com.dortalor.pdf.reader.PDFReaderApplication;

import java.util.Locale;

/**
 * Sets the application up in the language of the language setting.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * Leaves the locale listeners and the LOCALE_CHANGED receiver to the first idle moment of the
     * main queue (LocaleInitIdleHandler), off the start-up path.
     */
    public static void init(PDFReaderApplication application) {
        BundleUtils.appContext = application;
        Looper.getMainLooper().getQueue().addIdleHandler(new LocaleInitIdleHandler(application));
    }

    /**
     * The context itself when it already runs in the app's locale, else a context whose resources
     * resolve in it.
     */
    public static Context wrapContext(Context base) {
        Locale locale = DateFormatter.getLocale(base);
        Configuration current = base.getResources().getConfiguration();
        if (locale.equals(current.getLocales().get(0))) {
            return base;
        }
        Configuration configuration = new Configuration(current);
        configuration.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(configuration);
    }
}
