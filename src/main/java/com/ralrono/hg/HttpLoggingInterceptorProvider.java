/*
 * Keeps a single factory for the HTTP logging interceptor in a static field, created once when the
 * class initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory;

public abstract class HttpLoggingInterceptorProvider {
    public static final NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory factory;

    static {
        factory = new NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory();
    }

}
