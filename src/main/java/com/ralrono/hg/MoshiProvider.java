/*
 * Keeps one Moshi provide factory in a static field, created when the class initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideMoshiFactory;

public abstract class MoshiProvider {
    public static final NetworkModule_Companion_ProvideMoshiFactory factory;

    static {
        factory = new NetworkModule_Companion_ProvideMoshiFactory();
    }

}
