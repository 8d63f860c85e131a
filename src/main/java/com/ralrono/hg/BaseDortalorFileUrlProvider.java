/*
 * Holds one shared instance of the imported base file URL factory, created once when the class
 * initializes.
 */
package com.ralrono.hg;

import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseDortalorFileUrlFactory;

public abstract class BaseDortalorFileUrlProvider {
    public static final NetworkModule_Companion_BaseDortalorFileUrlFactory factory;

    static {
        factory = new NetworkModule_Companion_BaseDortalorFileUrlFactory();
    }

}
