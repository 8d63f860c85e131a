/*
 * Supplies SignatureRepositoryImp instances. Each get() pulls a ToolPdfDataSourceImpl and a
 * CoroutineDispatchers holder from providers and passes them to the repository constructor.
 */
package com.dortalor.global.data.repository;

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl;
import com.app.concurrency.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty qualifier and scope metadata make the repository unscoped. Separate get() calls return
 * separate repositories, which may still share a data source if that binding is scoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignatureRepositoryImp_Factory implements Factory<SignatureRepositoryImp> {
  private final Provider<ToolPdfDataSourceImpl> toolPdfDataSourceProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public SignatureRepositoryImp_Factory(Provider<ToolPdfDataSourceImpl> toolPdfDataSourceProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.toolPdfDataSourceProvider = toolPdfDataSourceProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public SignatureRepositoryImp get() {
    // A null from either provider makes the repository constructor throw, since it checks both
    // parameters.
    return newInstance(toolPdfDataSourceProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static SignatureRepositoryImp_Factory create(
      Provider<ToolPdfDataSourceImpl> toolPdfDataSourceProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new SignatureRepositoryImp_Factory(toolPdfDataSourceProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Direct construction for callers holding both dependencies; no provider is consulted.
   */
  public static SignatureRepositoryImp newInstance(ToolPdfDataSourceImpl toolPdfDataSource,
      CoroutineDispatchers appCoroutineDispatchers) {
    return new SignatureRepositoryImp(toolPdfDataSource, appCoroutineDispatchers);
  }
}
