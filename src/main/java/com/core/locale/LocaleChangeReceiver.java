/*
 * Handles two unrelated broadcasts, chosen by kind. Kind 0 is registered by LocaleInitIdleHandler
 * for ACTION_LOCALE_CHANGED and compares the new system locale with the static currentLocale
 * cache. When the language or country differs, it updates the cache; if the app also follows the
 * system locale, it refreshes LanguageUtils.appLocale and clears the saved language keys. Any
 * other kind marks a widget as added through MainActivity's view model.
 */
package com.core.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortalor.pdf.reader.PDFReaderApplication;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.core.support.BundleUtils;
import com.core.support.LanguageUtils;

import java.util.Locale;

public final class LocaleChangeReceiver extends BroadcastReceiver {
    /**
     * Shared with LocaleInitIdleHandler, which seeds it; volatile so a write on one thread is seen
     * on others. While it is null, locale broadcasts are ignored.
     */
    public static volatile Locale currentLocale;

    public final int kind;
    public final Object target;

    public LocaleChangeReceiver(PDFReaderApplication pDFReaderApplication) {
        this.kind = 0;
        this.target = pDFReaderApplication;
    }

    /**
     * Kind 0 handles locale broadcasts. Any other value tells MainActivity that a widget was
     * added, so target must be that type.
     */
    public LocaleChangeReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // When the system locale changes, cache it and drop the saved language if the app follows the system.
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && Intent.ACTION_LOCALE_CHANGED.equals(action) && LocaleChangeReceiver.currentLocale != null) {
                        Locale systemLocale = BundleUtils.getSystemLocale((PDFReaderApplication) this.target);
                        Locale previousLocale = LocaleChangeReceiver.currentLocale;
                        // Only language and country are compared: en_US to en_GB counts as a
                        // change because the countries differ, while a change in variant or script
                        // alone does not.
                        if (!TextUtils.equals(systemLocale.getLanguage(), previousLocale.getLanguage())
                                || !TextUtils.equals(systemLocale.getCountry(), previousLocale.getCountry())) {
                            LocaleChangeReceiver.currentLocale = systemLocale;
                            if (LanguageUtils.followsSystemLocale((PDFReaderApplication) this.target)) {
                                Context application = (PDFReaderApplication) this.target;
                                LanguageUtils.appLocale = BundleUtils.getSystemLocale(application);
                                // Mode 0 is MODE_PRIVATE; both keys are removed in one edit, and
                                // apply() writes the change to disk asynchronously.
                                application.getSharedPreferences("language_setting", 0).edit().remove("key_language")
                                        .remove("key_country").apply();
                            }
                        }
                    }
                }
                return;
            default:
                ((MainActivity) this.target).getMainViewModel().setWidgetAdded();
                return;
        }
    }
}
