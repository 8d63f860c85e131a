/*
 * Produces the SetAppDefaultManager binding by calling AppModule's provideAppSessionManager
 * method. Nothing is injected into it.
 */
package com.dortalor.pdf.reader.di;

import com.app.di.AppSessionManagerHolder;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;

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
public final class AppModule_ProvideAppSessionManagerFactory implements Factory<SetAppDefaultManager> {
  @Override
  public SetAppDefaultManager get() {
    return provideAppSessionManager();
  }

  public static AppModule_ProvideAppSessionManagerFactory create() {
    // Returns the factory stored in the holder's static field rather than a new one. The class has
    // no fields, so a shared factory behaves the same as a new one.
    return AppSessionManagerHolder.appSessionManagerFactory;
  }

  public static SetAppDefaultManager provideAppSessionManager() {
    // If the module returns null, this throws NullPointerException instead of returning the null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSessionManager());
  }
}
