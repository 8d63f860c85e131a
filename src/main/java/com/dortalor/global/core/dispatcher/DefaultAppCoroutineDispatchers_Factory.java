/*
 * Dagger factory for DefaultCoroutineDispatchers, which takes no dependencies, so every get call
 * just constructs a new instance.
 */
package com.dortalor.global.core.dispatcher;

import com.app.concurrency.DefaultCoroutineDispatchers;
import com.app.concurrency.CoroutineDispatchersModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultAppCoroutineDispatchers_Factory implements Factory<DefaultCoroutineDispatchers> {
  @Override
  public DefaultCoroutineDispatchers get() {
    return newInstance();
  }

  public static DefaultAppCoroutineDispatchers_Factory create() {
    // Returns a shared factory held in a static field of CoroutineDispatchersModule instead of
    // constructing one.
    return CoroutineDispatchersModule.dispatchersFactory;
  }

  public static DefaultCoroutineDispatchers newInstance() {
    return new DefaultCoroutineDispatchers();
  }
}
