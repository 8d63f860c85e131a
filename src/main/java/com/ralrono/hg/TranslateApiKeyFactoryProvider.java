/*
 * Holds one shared instance of the translate API key factory provider, created once when this
 * class initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory;

public abstract class TranslateApiKeyFactoryProvider {
    public static final NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory factory;

    static {
        factory = new NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory();
    }

}
