/*
 * Keeps one shared IKBilling factory instance, created once at class initialization.
 */
package com.app.di;

import com.dortalor.pdf.reader.di.AppModule_ProvideIKBillingFactory;

public abstract class IKBillingHolder {

    public static final AppModule_ProvideIKBillingFactory ikBillingFactory = new AppModule_ProvideIKBillingFactory();
}
