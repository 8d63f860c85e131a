/*
 * Keeps a single translate base URL factory in a static field, built when the class initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseTranslateUrlFactory;

public abstract class BaseTranslateUrlProvider {
    public static final NetworkModule_Companion_BaseTranslateUrlFactory factory;

    static {
        factory = new NetworkModule_Companion_BaseTranslateUrlFactory();
    }

}
