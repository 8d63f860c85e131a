/*
 * Wraps a DocumentDataSource in a DocumentRemover, resolving the data source from its provider
 * only when get() is invoked.
 */
package com.dortalor.global.data.repository;

import com.app.source.DocumentDataSource;
import com.ralrono.datasource.DocumentRemover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() creates a new DocumentRemover around the DocumentDataSource the
 * provider supplies at that call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRemover> {
  /**
   * Source of the DocumentDataSource; called once per get().
   */
  private final Provider<DocumentDataSource> documentDataSourceProvider;

  public DocumentRepositoryImpl_Factory(Provider<DocumentDataSource> documentDataSourceProvider) {
    this.documentDataSourceProvider = documentDataSourceProvider;
  }

  @Override
  public DocumentRemover get() {
    // If the provider throws, the exception propagates and no DocumentRemover is created.
    return newInstance(documentDataSourceProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(
      Provider<DocumentDataSource> documentDataSourceProvider) {
    return new DocumentRepositoryImpl_Factory(documentDataSourceProvider);
  }

  /**
   * Constructs directly from a data source the caller already holds, skipping the provider.
   */
  public static DocumentRemover newInstance(DocumentDataSource documentDataSource) {
    return new DocumentRemover(documentDataSource);
  }
}
