/*
 * Creates a FileDataRepository around a BookmarkDataSource, looking up the source from its
 * provider each time get() is called.
 */
package com.dortalor.global.data.repository;

import com.app.source.BookmarkDataSource;
import com.ralrono.datasource.FileDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With empty qualifier and scope metadata, the binding is unqualified and unscoped, so every get()
 * returns a new repository.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BookmarkRepositoryImp_Factory implements Factory<FileDataRepository> {
  private final Provider<BookmarkDataSource> readFileDataSourceProvider;

  public BookmarkRepositoryImp_Factory(Provider<BookmarkDataSource> readFileDataSourceProvider) {
    this.readFileDataSourceProvider = readFileDataSourceProvider;
  }

  @Override
  public FileDataRepository get() {
    return newInstance(readFileDataSourceProvider.get());
  }

  public static BookmarkRepositoryImp_Factory create(
      Provider<BookmarkDataSource> readFileDataSourceProvider) {
    return new BookmarkRepositoryImp_Factory(readFileDataSourceProvider);
  }

  /**
   * Usable without providers when the data source is already at hand; the argument goes straight
   * to the constructor.
   */
  public static FileDataRepository newInstance(BookmarkDataSource readFileDataSource) {
    return new FileDataRepository(readFileDataSource);
  }
}
