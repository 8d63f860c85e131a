/*
 * Sets up locale tracking the first time its message queue goes idle. It registers a
 * LocaleConfigListener, seeds LocaleChangeReceiver.currentLocale with the system locale, and
 * registers a kind 0 LocaleChangeReceiver for ACTION_LOCALE_CHANGED.
 */
package com.core.locale;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.MessageQueue;

import com.dortalor.pdf.reader.PDFReaderApplication;
import com.core.support.BundleUtils;

import java.util.Locale;

public final class LocaleInitIdleHandler implements MessageQueue.IdleHandler {

    public final PDFReaderApplication application;

    public LocaleInitIdleHandler(PDFReaderApplication pDFReaderApplication) {
        this.application = pDFReaderApplication;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        PDFReaderApplication application = this.application;
        application.registerComponentCallbacks(new LocaleConfigListener(application));
        PDFReaderApplication app = this.application;
        Locale previousLocale = LocaleChangeReceiver.currentLocale;
        // Seeding must happen before the receiver is registered, because the receiver ignores
        // locale broadcasts while currentLocale is null.
        LocaleChangeReceiver.currentLocale = BundleUtils.getSystemLocale(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        app.registerReceiver(new LocaleChangeReceiver(app), filter);
        // Run only once.
        return false;
    }
}
