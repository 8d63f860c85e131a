/*
 * Produces the PrintFlags binding through AppModule's provideRateAppManager, with no injected
 * dependencies.
 */
package com.dortalor.pdf.reader.di;

import com.app.di.RateAppManagerHolder;
import com.app.util.PrintFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRateAppManagerFactory implements Factory<PrintFlags> {
  @Override
  public PrintFlags get() {
    return provideRateAppManager();
  }

  public static AppModule_ProvideRateAppManagerFactory create() {
    // Hands back the factory held in the holder's static field. The class is stateless, so one
    // factory can serve every caller.
    return RateAppManagerHolder.rateAppManagerFactory;
  }

  public static PrintFlags provideRateAppManager() {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRateAppManager());
  }
}
