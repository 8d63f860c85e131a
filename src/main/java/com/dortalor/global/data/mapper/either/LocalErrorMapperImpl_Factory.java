/*
 * Provides a LocalErrorMapperImpl, which needs no dependencies; get delegates to newInstance,
 * which builds a new mapper on each call.
 */
package com.dortalor.global.data.mapper.either;

import com.app.errors.LocalErrorMapperImpl;
import com.app.errors.LocalErrorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalErrorMapperImpl_Factory implements Factory<LocalErrorMapperImpl> {
  @Override
  public LocalErrorMapperImpl get() {
    return newInstance();
  }

  public static LocalErrorMapperImpl_Factory create() {
    // Returns the object held in LocalErrorModule.LOCAL_ERROR_MAPPER instead of creating a new
    // factory.
    return LocalErrorModule.LOCAL_ERROR_MAPPER;
  }

  public static LocalErrorMapperImpl newInstance() {
    return new LocalErrorMapperImpl();
  }
}
