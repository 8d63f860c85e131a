/*
 * Builds a RemoteErrorMapperImpl around a JsonAdapter taken from its provider on each get. create
 * wraps the provider, and newInstance calls the constructor directly.
 */
package com.dortalor.global.data.mapper.either;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteErrorMapperImpl_Factory implements Factory<RemoteErrorMapperImpl> {
  /**
   * Because the JsonAdapter type is raw, any adapter bound for this key is accepted; the mapper
   * later casts what it decodes to ErrorResponse.
   */
  private final Provider<JsonAdapter> errorResponseJsonAdapterProvider;

  public RemoteErrorMapperImpl_Factory(
      Provider<JsonAdapter> errorResponseJsonAdapterProvider) {
    this.errorResponseJsonAdapterProvider = errorResponseJsonAdapterProvider;
  }

  @Override
  public RemoteErrorMapperImpl get() {
    return newInstance(errorResponseJsonAdapterProvider.get());
  }

  public static RemoteErrorMapperImpl_Factory create(
      Provider<JsonAdapter> errorResponseJsonAdapterProvider) {
    return new RemoteErrorMapperImpl_Factory(errorResponseJsonAdapterProvider);
  }

  public static RemoteErrorMapperImpl newInstance(JsonAdapter errorResponseJsonAdapter) {
    return new RemoteErrorMapperImpl(errorResponseJsonAdapter);
  }
}
