/*
 * Keeps a single summary base URL factory in a static field, built when the class initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseSummaryUrlFactory;

public abstract class BaseSummaryUrlProvider {
    public static final NetworkModule_Companion_BaseSummaryUrlFactory factory;

    static {
        factory = new NetworkModule_Companion_BaseSummaryUrlFactory();
    }

}
