/*
 * Wraps a DocumentRepository in a RepositoryHolder. get fetches the repository from its provider,
 * and newInstance passes it to the RepositoryHolder constructor.
 */
package com.dortalor.global.data.domain.usecase;

import com.app.repository.DocumentRepository;
import com.ralrono.repository3.RepositoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentChangeUseCase_Factory implements Factory<RepositoryHolder> {
  private final Provider<DocumentRepository> repositoryProvider;

  public DocumentChangeUseCase_Factory(Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepositoryHolder get() {
    // A new RepositoryHolder is built on every get; callers share one holder only if the binding
    // is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DocumentChangeUseCase_Factory create(Provider<DocumentRepository> repositoryProvider) {
    return new DocumentChangeUseCase_Factory(repositoryProvider);
  }

  public static RepositoryHolder newInstance(DocumentRepository repository) {
    return new RepositoryHolder(repository);
  }
}
