/*
 * Dagger factory that creates a new ParagraphExtractor on every get(). It passes the extractor
 * whatever Context the stored provider returns at that moment, and a caller that already has a
 * Context can call newInstance directly and skip the provider.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf.extractor;

import android.content.Context;

import com.sybelix.extractor.ParagraphExtractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies a ParagraphExtractor, which lives in com.sybelix.extractor rather than this package. It
 * is built with the ApplicationContext-qualified Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ParagraphExtractor_Factory implements Factory<ParagraphExtractor> {
  private final Provider<Context> contextProvider;

  public ParagraphExtractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParagraphExtractor get() {
    return newInstance(contextProvider.get());
  }

  public static ParagraphExtractor_Factory create(Provider<Context> contextProvider) {
    return new ParagraphExtractor_Factory(contextProvider);
  }

  public static ParagraphExtractor newInstance(Context context) {
    return new ParagraphExtractor(context);
  }
}
