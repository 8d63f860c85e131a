/*
 * Keeps the application's resources on the chosen app locale when the system configuration
 * changes. Registered by LocaleInitIdleHandler, it does nothing if the configuration is null or
 * the app follows the system locale. Otherwise it copies the new configuration, replaces its
 * locales with the single locale from DateFormatter.getLocale, and applies the copy to the
 * application resources.
 */
package com.core.locale;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.dortalor.pdf.reader.PDFReaderApplication;
import com.core.format.DateFormatter;
import com.core.support.LanguageUtils;

import java.util.Locale;

public final class LocaleConfigListener implements ComponentCallbacks {
    public final PDFReaderApplication application;

    public LocaleConfigListener(PDFReaderApplication application) {
        this.application = application;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        if (configuration == null) {
            return;
        }
        Context context = this.application;
        if (LanguageUtils.followsSystemLocale(context)) {
            return;
        }
        Locale currentLocale = DateFormatter.getLocale(context);
        // Copying leaves the Configuration object passed in by the system unchanged.
        Configuration updatedConfiguration = new Configuration(configuration);
        updatedConfiguration.setLocales(new LocaleList(currentLocale));
        Resources resources = context.getResources();
        resources.updateConfiguration(updatedConfiguration, resources.getDisplayMetrics());
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }
}
