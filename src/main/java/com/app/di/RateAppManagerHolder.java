/*
 * Keeps one shared rate-app manager factory instance, created once at class initialization for
 * static access.
 */
package com.app.di;

import com.dortalor.pdf.reader.di.AppModule_ProvideRateAppManagerFactory;

public abstract class RateAppManagerHolder {

    public static final AppModule_ProvideRateAppManagerFactory rateAppManagerFactory = new AppModule_ProvideRateAppManagerFactory();
}
