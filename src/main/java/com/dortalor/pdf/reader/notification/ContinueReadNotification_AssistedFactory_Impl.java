/*
 * Implements the ContinueReadNotification assisted factory by forwarding each create call to
 * ContinueReadNotification_Factory. That factory adds the injected Document2. Both static methods
 * wrap a new implementation in an InstanceFactory, which returns that same object every time it is
 * asked.
 */
package com.dortalor.pdf.reader.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContinueReadNotification_AssistedFactory_Impl implements ContinueReadNotification_AssistedFactory {
  private final ContinueReadNotification_Factory delegateFactory;

  public ContinueReadNotification_AssistedFactory_Impl(ContinueReadNotification_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContinueReadNotification create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ContinueReadNotification_AssistedFactory> create(
      ContinueReadNotification_Factory delegateFactory) {
    return InstanceFactory.create(new ContinueReadNotification_AssistedFactory_Impl(delegateFactory));
  }

  // Same as create, but typed as Dagger's internal Provider for callers that need that interface
  // instead of the javax one.
  public static dagger.internal.Provider<ContinueReadNotification_AssistedFactory> createFactoryProvider(
      ContinueReadNotification_Factory delegateFactory) {
    return InstanceFactory.create(new ContinueReadNotification_AssistedFactory_Impl(delegateFactory));
  }
}
