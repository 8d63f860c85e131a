/*
 * Builds the DocumentAppDatabase from the application Context and the app's CoroutineDispatchers
 * by calling the module companion's providePetsAppDatabase. The scope metadata marks the binding
 * as a singleton, but this factory holds no cached instance. Each get() call pulls both
 * dependencies and calls the module method again, so a single shared database has to come from how
 * the graph wraps this factory.
 */
package com.dortalor.global.data.database.di;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.dortalor.global.data.database.DocumentAppDatabase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_Companion_ProvidePetsAppDatabaseFactory implements Factory<DocumentAppDatabase> {
  // The application-context qualifier means this is the process-wide Context, not one bound to an
  // activity.
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public DatabaseModule_Companion_ProvidePetsAppDatabaseFactory(
      Provider<Context> appContextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.appContextProvider = appContextProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public DocumentAppDatabase get() {
    return providePetsAppDatabase(appContextProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static DatabaseModule_Companion_ProvidePetsAppDatabaseFactory create(
      Provider<Context> appContextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new DatabaseModule_Companion_ProvidePetsAppDatabaseFactory(appContextProvider, appCoroutineDispatchersProvider);
  }

  public static DocumentAppDatabase providePetsAppDatabase(Context appContext,
      CoroutineDispatchers appCoroutineDispatchers) {
    // A null return from the module method raises a NullPointerException here instead of passing
    // into the graph.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.providePetsAppDatabase(appContext, appCoroutineDispatchers));
  }
}
