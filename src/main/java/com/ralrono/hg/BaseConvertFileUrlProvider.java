/*
 * Holds one shared instance of the convert-file base URL factory, created once when the class
 * initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseConvertFileUrlFactory;

public abstract class BaseConvertFileUrlProvider {
    public static final NetworkModule_Companion_BaseConvertFileUrlFactory factory;

    static {
        factory = new NetworkModule_Companion_BaseConvertFileUrlFactory();
    }

}
