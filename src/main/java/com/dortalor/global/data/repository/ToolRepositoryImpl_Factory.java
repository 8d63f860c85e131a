/*
 * Creates a ToolRepositoryImpl from an ImageProcessor and a CoroutineDispatchers holder, both
 * drawn from providers at each get().
 */
package com.dortalor.global.data.repository;

import com.core.datasource.ImageProcessor;
import com.app.concurrency.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifier or scope is recorded, so each get() returns a new ToolRepositoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ToolRepositoryImpl_Factory implements Factory<ToolRepositoryImpl> {
  /**
   * Holds a provider of ImageProcessor under the name toolPdfDataSourceProvider; its value becomes
   * the repository's first constructor argument.
   */
  private final Provider<ImageProcessor> toolPdfDataSourceProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public ToolRepositoryImpl_Factory(Provider<ImageProcessor> toolPdfDataSourceProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.toolPdfDataSourceProvider = toolPdfDataSourceProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public ToolRepositoryImpl get() {
    // The ImageProcessor is fetched before the dispatchers, matching the constructor's parameter
    // order.
    return newInstance(toolPdfDataSourceProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static ToolRepositoryImpl_Factory create(
      Provider<ImageProcessor> toolPdfDataSourceProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new ToolRepositoryImpl_Factory(toolPdfDataSourceProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Constructs directly from values the caller already holds, with no provider lookup.
   */
  public static ToolRepositoryImpl newInstance(ImageProcessor toolPdfDataSource,
      CoroutineDispatchers appCoroutineDispatchers) {
    return new ToolRepositoryImpl(toolPdfDataSource, appCoroutineDispatchers);
  }
}
