/*
 * Dagger factory that wraps a DocumentRepository from its provider in a new RepositoryHolder on
 * each get. The repository is fetched at call time, so its sharing follows the provider's scope.
 * create and newInstance are static ways to build the factory or a holder directly.
 */
package com.dortalor.global.data;

import com.ralrono.repository3.RepositoryHolder;
import com.app.repository.DocumentRepository;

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
public final class DocumentProvider_Builder_Factory implements Factory<RepositoryHolder> {
  private final Provider<DocumentRepository> repositoryProvider;

  public DocumentProvider_Builder_Factory(Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepositoryHolder get() {
    return newInstance(repositoryProvider.get());
  }

  public static DocumentProvider_Builder_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new DocumentProvider_Builder_Factory(repositoryProvider);
  }

  public static RepositoryHolder newInstance(DocumentRepository repository) {
    return new RepositoryHolder(repository);
  }
}
