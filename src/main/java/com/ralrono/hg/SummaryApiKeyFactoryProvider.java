/*
 * Holds one shared instance of the summary API key factory provider, created once when the class
 * initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory;

public abstract class SummaryApiKeyFactoryProvider {
    public static final NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory factory;

    static {
        factory = new NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory();
    }

}
