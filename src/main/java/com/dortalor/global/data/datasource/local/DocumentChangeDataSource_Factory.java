/*
 * Creates DocumentChangeDataSource objects for injection from the coroutine dispatchers, the
 * document DAO, the local error mapper and a Context. Each get() call resolves the four providers
 * and hands the values to newInstance, which calls the constructor directly, so every call
 * produces a new data source. create() only bundles the providers into a factory.
 */
package com.dortalor.global.data.datasource.local;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.LocalErrorMapper;
import com.dortalor.global.data.database.dao.DocumentEntityDao;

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
public final class DocumentChangeDataSource_Factory implements Factory<DocumentChangeDataSource> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<DocumentEntityDao> documentEntityDaoProvider;

  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  // Only this Context dependency carries the application-context qualifier, so the data source
  // holds the process-wide context rather than one tied to an activity. The other three
  // dependencies are injected without a qualifier.
  private final Provider<Context> contextProvider;

  public DocumentChangeDataSource_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<DocumentEntityDao> documentEntityDaoProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider, Provider<Context> contextProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.documentEntityDaoProvider = documentEntityDaoProvider;
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentChangeDataSource get() {
    // The providers are read in constructor order, and a failure in any of them stops construction
    // before the data source exists.
    return newInstance(appCoroutineDispatchersProvider.get(), documentEntityDaoProvider.get(), localErrorMapperProvider.get(), contextProvider.get());
  }

  public static DocumentChangeDataSource_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<DocumentEntityDao> documentEntityDaoProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider, Provider<Context> contextProvider) {
    return new DocumentChangeDataSource_Factory(appCoroutineDispatchersProvider, documentEntityDaoProvider, localErrorMapperProvider, contextProvider);
  }

  public static DocumentChangeDataSource newInstance(
      CoroutineDispatchers appCoroutineDispatchers, DocumentEntityDao documentEntityDao,
      LocalErrorMapper localErrorMapper, Context context) {
    // The argument order must match the constructor: dispatchers, DAO, error mapper, then context.
    return new DocumentChangeDataSource(appCoroutineDispatchers, documentEntityDao, localErrorMapper, context);
  }
}
