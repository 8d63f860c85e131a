/*
 * Holds one shared LocalErrorMapperImpl_Factory instance, created when the class is first loaded.
 */
package com.app.errors;

import com.dortalor.global.data.mapper.either.LocalErrorMapperImpl_Factory;

public abstract class LocalErrorModule {
    public static final LocalErrorMapperImpl_Factory LOCAL_ERROR_MAPPER = new LocalErrorMapperImpl_Factory();
}
