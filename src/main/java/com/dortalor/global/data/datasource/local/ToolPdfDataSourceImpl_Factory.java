/*
 * Creates ToolPdfDataSourceImpl objects for injection from a Context, the coroutine dispatchers,
 * the local error mapper and the signature DAO. Each get() call resolves all four providers and
 * passes the values to newInstance, which calls the constructor. Nothing is cached, so every call
 * builds a new instance and runs the constructor's null checks again.
 */
package com.dortalor.global.data.datasource.local;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.LocalErrorMapper;
import com.dortalor.global.data.database.dao.SignatureEntityDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToolPdfDataSourceImpl_Factory implements Factory<ToolPdfDataSourceImpl> {
  // This provider carries the application-context qualifier, so the PDF data source works against
  // the process-wide context.
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<SignatureEntityDao> signatureEntityDaoProvider;

  public ToolPdfDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<SignatureEntityDao> signatureEntityDaoProvider) {
    this.contextProvider = contextProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.signatureEntityDaoProvider = signatureEntityDaoProvider;
  }

  @Override
  public ToolPdfDataSourceImpl get() {
    // A null from any provider fails the ToolPdfDataSourceImpl constructor's parameter checks, and
    // no instance is produced.
    return newInstance(contextProvider.get(), appCoroutineDispatchersProvider.get(), localErrorMapperProvider.get(), signatureEntityDaoProvider.get());
  }

  public static ToolPdfDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<SignatureEntityDao> signatureEntityDaoProvider) {
    return new ToolPdfDataSourceImpl_Factory(contextProvider, appCoroutineDispatchersProvider, localErrorMapperProvider, signatureEntityDaoProvider);
  }

  public static ToolPdfDataSourceImpl newInstance(Context context,
      CoroutineDispatchers appCoroutineDispatchers, LocalErrorMapper localErrorMapper,
      SignatureEntityDao signatureEntityDao) {
    // The argument order mirrors the constructor: context, dispatchers, error mapper, then DAO.
    return new ToolPdfDataSourceImpl(context, appCoroutineDispatchers, localErrorMapper, signatureEntityDao);
  }
}
