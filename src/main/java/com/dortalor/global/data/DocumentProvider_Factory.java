package com.dortalor.global.data;

import com.app.provider.DocumentProvider;
import com.app.usecase.DocumentChangeUseCase;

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
public final class DocumentProvider_Factory implements Factory<DocumentProvider> {
  private final Provider<DocumentChangeUseCase> documentChangeUseCaseProvider;

  public DocumentProvider_Factory(
      Provider<DocumentChangeUseCase> documentChangeUseCaseProvider) {
    this.documentChangeUseCaseProvider = documentChangeUseCaseProvider;
  }

  // Builds a new DocumentProvider on every call, taking the use case from the provider at call
  // time. This factory neither reuses nor caches the result.
  @Override
  public DocumentProvider get() {
    return newInstance(documentChangeUseCaseProvider.get());
  }

  public static DocumentProvider_Factory create(
      Provider<DocumentChangeUseCase> documentChangeUseCaseProvider) {
    return new DocumentProvider_Factory(documentChangeUseCaseProvider);
  }

  public static DocumentProvider newInstance(DocumentChangeUseCase useCase) {
    return new DocumentProvider(useCase);
  }
}
