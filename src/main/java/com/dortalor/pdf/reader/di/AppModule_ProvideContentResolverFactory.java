/*
 * Supplies a ContentResolver by passing a Context to AppModule's provideContentResolver. Each
 * get() call takes the Context from the injected provider, and the module's result is checked for
 * null before it is returned.
 */
package com.dortalor.pdf.reader.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  // Per the qualifier metadata, this provider yields the application-qualified Context, not an
  // activity one.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // Resolves the Context on every call. A new Context binding therefore takes effect without
    // rebuilding this factory.
    return provideContentResolver(contextProvider.get());
  }

  public static AppModule_ProvideContentResolverFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideContentResolverFactory(contextProvider);
  }

  public static ContentResolver provideContentResolver(Context context) {
    // A null from the module method throws NullPointerException here, so it fails where it is
    // created.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentResolver(context));
  }
}
