/*
 * Keeps one shared app session manager factory, built once at class initialization for static
 * access.
 */
package com.app.di;

import com.dortalor.pdf.reader.di.AppModule_ProvideAppSessionManagerFactory;

public abstract class AppSessionManagerHolder {

    public static final AppModule_ProvideAppSessionManagerFactory appSessionManagerFactory = new AppModule_ProvideAppSessionManagerFactory();
}
