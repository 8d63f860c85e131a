package com.dortalor.global.data.repository;

import com.core.datasource.ImageEncoder;
import com.core.repository.BookmarkRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() returns a new BookmarkRepositoryImp wrapped around whatever ImageEncoder
 * the provider returns at that moment.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BookmarkRepositoryImp_Factory implements Factory<BookmarkRepositoryImp> {
  private final Provider<ImageEncoder> readFileDataSourceProvider;

  public BookmarkRepositoryImp_Factory(Provider<ImageEncoder> readFileDataSourceProvider) {
    this.readFileDataSourceProvider = readFileDataSourceProvider;
  }

  @Override
  public BookmarkRepositoryImp get() {
    return newInstance(readFileDataSourceProvider.get());
  }

  public static BookmarkRepositoryImp_Factory create(
      Provider<ImageEncoder> readFileDataSourceProvider) {
    return new BookmarkRepositoryImp_Factory(readFileDataSourceProvider);
  }

  /**
   * Lets the repository be built directly from an encoder, for example in tests, without a
   * provider graph.
   */
  public static BookmarkRepositoryImp newInstance(ImageEncoder readFileDataSource) {
    return new BookmarkRepositoryImp(readFileDataSource);
  }
}
