/*
 * Assembles a ConvertFileRepositoryImpl from two conversion services, a CoroutineDispatchers
 * holder and a LocalErrorMapper, each taken from its own provider when get() runs. The four
 * providers are stored in constructor order and handed to newInstance in the same order, which is
 * also the repository constructor's order.
 */
package com.dortalor.global.data.repository;

import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.LocalErrorMapper;
import com.dortalor.global.data.remote.ConvertDortalorOfficeService;
import com.dortalor.global.data.remote.ConvertWordToPDFService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unqualified and unscoped, so each get() yields a separate repository. The services inside may
 * still be shared if their own bindings are scoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConvertFileRepositoryImpl_Factory implements Factory<ConvertFileRepositoryImpl> {
  /**
   * Provider of the ConvertWordToPDFService passed as the repository's first argument.
   */
  private final Provider<ConvertWordToPDFService> serviceProvider;

  /**
   * Provider of the ConvertDortalorOfficeService, the second argument.
   */
  private final Provider<ConvertDortalorOfficeService> dortalorOfficeServiceProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  public ConvertFileRepositoryImpl_Factory(Provider<ConvertWordToPDFService> serviceProvider,
      Provider<ConvertDortalorOfficeService> dortalorOfficeServiceProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.dortalorOfficeServiceProvider = dortalorOfficeServiceProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.localErrorMapperProvider = localErrorMapperProvider;
  }

  @Override
  public ConvertFileRepositoryImpl get() {
    // The providers are called left to right. If one throws, the later ones are not called and no
    // repository is built.
    return newInstance(serviceProvider.get(), dortalorOfficeServiceProvider.get(), appCoroutineDispatchersProvider.get(), localErrorMapperProvider.get());
  }

  public static ConvertFileRepositoryImpl_Factory create(
      Provider<ConvertWordToPDFService> serviceProvider,
      Provider<ConvertDortalorOfficeService> dortalorOfficeServiceProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider) {
    return new ConvertFileRepositoryImpl_Factory(serviceProvider, dortalorOfficeServiceProvider, appCoroutineDispatchersProvider, localErrorMapperProvider);
  }

  /**
   * Static construction for callers that already hold all four dependencies; they pass through
   * unchanged and in the same order.
   */
  public static ConvertFileRepositoryImpl newInstance(ConvertWordToPDFService service,
      ConvertDortalorOfficeService dortalorOfficeService,
      CoroutineDispatchers appCoroutineDispatchers, LocalErrorMapper localErrorMapper) {
    return new ConvertFileRepositoryImpl(service, dortalorOfficeService, appCoroutineDispatchers, localErrorMapper);
  }
}
