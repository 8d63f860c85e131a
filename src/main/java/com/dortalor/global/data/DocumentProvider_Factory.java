package com.dortalor.global.data;

import com.ralrono.repository3.Document2;
import com.ralrono.repository3.RepositoryHolder;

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
    "rawtypes"
})
public final class DocumentProvider_Factory implements Factory<Document2> {
  private final Provider<RepositoryHolder> documentChangeUseCaseProvider;

  public DocumentProvider_Factory(
      Provider<RepositoryHolder> documentChangeUseCaseProvider) {
    this.documentChangeUseCaseProvider = documentChangeUseCaseProvider;
  }

  // Builds a new Document2 on every call, taking the use case from the provider at call
  // time. This factory neither reuses nor caches the result.
  @Override
  public Document2 get() {
    return newInstance(documentChangeUseCaseProvider.get());
  }

  public static DocumentProvider_Factory create(
      Provider<RepositoryHolder> documentChangeUseCaseProvider) {
    return new DocumentProvider_Factory(documentChangeUseCaseProvider);
  }

  public static Document2 newInstance(RepositoryHolder useCase) {
    return new Document2(useCase);
  }
}
