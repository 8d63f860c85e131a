/*
 * Dagger factory for DocumentActionUtils. It keeps three providers, and each get() asks every
 * provider for a value and passes the values to newInstance, so each call builds a new instance.
 * The qualifier metadata records that the Context is bound with the ApplicationContext qualifier.
 * create and the constructor only store the providers, and newInstance builds an instance directly
 * from values already in hand.
 */
package com.dortalor.pdf.reader.utils;

import android.content.ContentResolver;
import android.content.Context;

import com.ralrono.repository3.Document2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class DocumentActionUtils_Factory implements Factory<DocumentActionUtils> {
  private final Provider<Document2> documentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public DocumentActionUtils_Factory(Provider<Document2> documentProvider,
      Provider<Context> contextProvider, Provider<ContentResolver> contentResolverProvider) {
    this.documentProvider = documentProvider;
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public DocumentActionUtils get() {
    // The providers are read in constructor order: document, context, then content resolver.
    return newInstance(documentProvider.get(), contextProvider.get(), contentResolverProvider.get());
  }

  public static DocumentActionUtils_Factory create(Provider<Document2> documentProvider,
      Provider<Context> contextProvider, Provider<ContentResolver> contentResolverProvider) {
    return new DocumentActionUtils_Factory(documentProvider, contextProvider, contentResolverProvider);
  }

  public static DocumentActionUtils newInstance(Document2 documentProvider, Context context,
      ContentResolver contentResolver) {
    return new DocumentActionUtils(documentProvider, context, contentResolver);
  }
}
