/*
 * Dagger factory that builds a DefaultCoroutineScope around the CoroutineDispatchers its provider
 * supplies. get asks the provider each time and constructs a new scope, so whether scopes share
 * dispatchers depends on how that provider is scoped. newInstance skips the provider and takes
 * dispatchers directly.
 */
package com.dortalor.global.core.dispatcher;

import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.DefaultCoroutineScope;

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
public final class DefaultAppCoroutineScope_Factory implements Factory<DefaultCoroutineScope> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public DefaultAppCoroutineScope_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public DefaultCoroutineScope get() {
    // The provider is read on every get rather than once in the constructor, so each scope
    // receives whatever instance the provider yields at that moment.
    return newInstance(appCoroutineDispatchersProvider.get());
  }

  public static DefaultAppCoroutineScope_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new DefaultAppCoroutineScope_Factory(appCoroutineDispatchersProvider);
  }

  public static DefaultCoroutineScope newInstance(CoroutineDispatchers appCoroutineDispatchers) {
    return new DefaultCoroutineScope(appCoroutineDispatchers);
  }
}
