/*
 * Creates BookmarkDataSourceImpl objects for injection, wiring in the coroutine dispatchers, the
 * bookmark DAO and the local error mapper. get() resolves all three providers and passes the
 * values to newInstance. newInstance can also be called directly when the dependencies are already
 * at hand. Nothing is cached here, so every get() call returns a new data source.
 */
package com.dortalor.global.data.datasource.local;

import com.app.concurrency.CoroutineDispatchers;
import com.app.errors.LocalErrorMapper;
import com.dortalor.global.data.database.dao.BookmarkEntityDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookmarkDataSourceImpl_Factory implements Factory<BookmarkDataSourceImpl> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<BookmarkEntityDao> bookmarkEntityDaoProvider;

  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  public BookmarkDataSourceImpl_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<BookmarkEntityDao> bookmarkEntityDaoProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.bookmarkEntityDaoProvider = bookmarkEntityDaoProvider;
    this.localErrorMapperProvider = localErrorMapperProvider;
  }

  @Override
  public BookmarkDataSourceImpl get() {
    // The providers are resolved left to right in constructor order, and if any of them throws, no
    // data source is built.
    return newInstance(appCoroutineDispatchersProvider.get(), bookmarkEntityDaoProvider.get(), localErrorMapperProvider.get());
  }

  public static BookmarkDataSourceImpl_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<BookmarkEntityDao> bookmarkEntityDaoProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider) {
    return new BookmarkDataSourceImpl_Factory(appCoroutineDispatchersProvider, bookmarkEntityDaoProvider, localErrorMapperProvider);
  }

  // The argument order must match the BookmarkDataSourceImpl constructor: dispatchers, then DAO,
  // then error mapper.
  public static BookmarkDataSourceImpl newInstance(
      CoroutineDispatchers appCoroutineDispatchers, BookmarkEntityDao bookmarkEntityDao,
      LocalErrorMapper localErrorMapper) {
    return new BookmarkDataSourceImpl(appCoroutineDispatchers, bookmarkEntityDao, localErrorMapper);
  }
}
