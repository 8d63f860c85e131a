/*
 * Builds P2IViewModel instances from a Context and a CoroutineDispatchers value. get() reads both
 * providers on every call and hands the results to newInstance, so each call yields a new view
 * model. create only wraps the two providers, and newInstance lets a caller supply both values
 * directly.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class P2IViewModel_Factory implements Factory<P2IViewModel> {
  /**
   * The class lists the ApplicationContext qualifier, so the Context this provider yields is the
   * application's context rather than an activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public P2IViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public P2IViewModel get() {
    return newInstance(contextProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static P2IViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new P2IViewModel_Factory(contextProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Calls the constructor with no checks, passing the context first and then the dispatchers.
   */
  public static P2IViewModel newInstance(Context context,
      CoroutineDispatchers appCoroutineDispatchers) {
    return new P2IViewModel(context, appCoroutineDispatchers);
  }
}
