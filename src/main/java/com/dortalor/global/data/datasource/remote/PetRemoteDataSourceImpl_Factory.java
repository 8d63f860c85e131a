/*
 * Builds a PetRepositoryImpl from coroutine dispatchers, an ErrorMapperFactory and the PetService.
 * get pulls one value from each of the three providers and passes them, in that order, to
 * newInstance, which calls the constructor. create only wraps the providers, and no result is
 * kept, so every get yields a new repository unless the component applies a scope.
 */
package com.dortalor.global.data.datasource.remote;

import com.dortalor.global.data.remote.PetService;
import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.ErrorMapperFactory;
import com.ralrono.repository.PetRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PetRemoteDataSourceImpl_Factory implements Factory<PetRepositoryImpl> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Supplies the ErrorMapperFactory that the repository receives as its remote error mapper; which
   * implementation arrives depends on the module binding.
   */
  private final Provider<ErrorMapperFactory> remoteErrorMapperProvider;

  private final Provider<PetService> petServiceProvider;

  public PetRemoteDataSourceImpl_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ErrorMapperFactory> remoteErrorMapperProvider,
      Provider<PetService> petServiceProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.remoteErrorMapperProvider = remoteErrorMapperProvider;
    this.petServiceProvider = petServiceProvider;
  }

  @Override
  public PetRepositoryImpl get() {
    // The argument order must match the PetRepositoryImpl constructor: dispatchers first, then the
    // error mapper, then the service.
    return newInstance(coroutineDispatchersProvider.get(), remoteErrorMapperProvider.get(), petServiceProvider.get());
  }

  public static PetRemoteDataSourceImpl_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ErrorMapperFactory> remoteErrorMapperProvider,
      Provider<PetService> petServiceProvider) {
    return new PetRemoteDataSourceImpl_Factory(coroutineDispatchersProvider, remoteErrorMapperProvider, petServiceProvider);
  }

  /**
   * Lets a caller build the repository directly with existing objects and skip the providers.
   */
  public static PetRepositoryImpl newInstance(CoroutineDispatchers coroutineDispatchers,
      ErrorMapperFactory remoteErrorMapper, PetService petService) {
    return new PetRepositoryImpl(coroutineDispatchers, remoteErrorMapper, petService);
  }
}
