/*
 * Supplies the Document2 binding by handing a RepositoryHolder to AppModule's
 * provideDocumentProvider. The holder comes from the injected provider each time get() runs. The
 * static provideDocumentProvider can also be called directly with a holder the caller already has.
 */
package com.dortalor.pdf.reader.di;

import com.ralrono.repository3.Document2;
import com.ralrono.repository3.RepositoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDocumentProviderFactory implements Factory<Document2> {
  private final Provider<RepositoryHolder> builderProvider;

  public AppModule_ProvideDocumentProviderFactory(Provider<RepositoryHolder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Document2 get() {
    // Asks the provider for a RepositoryHolder on every call. Whether that is the same holder each
    // time depends on how its provider is scoped.
    return provideDocumentProvider(builderProvider.get());
  }

  public static AppModule_ProvideDocumentProviderFactory create(
      Provider<RepositoryHolder> builderProvider) {
    return new AppModule_ProvideDocumentProviderFactory(builderProvider);
  }

  public static Document2 provideDocumentProvider(RepositoryHolder builder) {
    // Throws NullPointerException if the module returns null, so a null Document2 is never
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDocumentProvider(builder));
  }
}
