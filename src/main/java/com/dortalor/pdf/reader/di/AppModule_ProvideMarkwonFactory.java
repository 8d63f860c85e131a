/*
 * Creates a Markwon instance from a Context through AppModule's provideMarkwon. The Context is the
 * application-qualified one, taken from the injected provider on each get() call.
 */
package com.dortalor.pdf.reader.di;

import android.content.Context;

import io.noties.markwon.Markwon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, unlike the singleton-marked factories. Nothing marks this binding
 * for reuse, so each request builds a new Markwon.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMarkwonFactory implements Factory<Markwon> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideMarkwonFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Markwon get() {
    return provideMarkwon(contextProvider.get());
  }

  public static AppModule_ProvideMarkwonFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideMarkwonFactory(contextProvider);
  }

  public static Markwon provideMarkwon(Context context) {
    // A null return from the module ends in NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMarkwon(context));
  }
}
