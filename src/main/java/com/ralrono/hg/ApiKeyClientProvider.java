/*
 * Holds one shared instance of the API key client provide factory, created once when the class
 * initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideApiKeyClientFactory;

public abstract class ApiKeyClientProvider {
    public static final NetworkModule_Companion_ProvideApiKeyClientFactory factory;

    static {
        factory = new NetworkModule_Companion_ProvideApiKeyClientFactory();
    }

}
