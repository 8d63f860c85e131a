package com.dortalor.global.data.repository;

import com.core.datasource.ImageDecoder2;
import com.core.repository.DocumentRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() creates a new DocumentRepositoryImpl around the ImageDecoder2 the
 * provider supplies at that call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRepositoryImpl> {
  private final Provider<ImageDecoder2> documentDataSourceProvider;

  public DocumentRepositoryImpl_Factory(Provider<ImageDecoder2> documentDataSourceProvider) {
    this.documentDataSourceProvider = documentDataSourceProvider;
  }

  @Override
  public DocumentRepositoryImpl get() {
    return newInstance(documentDataSourceProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(
      Provider<ImageDecoder2> documentDataSourceProvider) {
    return new DocumentRepositoryImpl_Factory(documentDataSourceProvider);
  }

  /**
   * Builds the repository straight from a decoder, bypassing providers, which is handy where no
   * injection graph exists.
   */
  public static DocumentRepositoryImpl newInstance(ImageDecoder2 documentDataSource) {
    return new DocumentRepositoryImpl(documentDataSource);
  }
}
