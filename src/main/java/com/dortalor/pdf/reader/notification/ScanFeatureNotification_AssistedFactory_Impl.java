/*
 * Implements the ScanFeatureNotification assisted factory by forwarding each create call to
 * ScanFeatureNotification_Factory, which supplies the injected dependencies. Both static methods
 * wrap a new implementation in an InstanceFactory, which hands out that same object on every
 * request.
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
public final class ScanFeatureNotification_AssistedFactory_Impl implements ScanFeatureNotification_AssistedFactory {
  private final ScanFeatureNotification_Factory delegateFactory;

  public ScanFeatureNotification_AssistedFactory_Impl(ScanFeatureNotification_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScanFeatureNotification create(Context context, WorkerParameters parameters) {
    // Narrows the interface's ListenableWorker return to the concrete worker. The Context and
    // parameters are passed through as given.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ScanFeatureNotification_AssistedFactory> create(
      ScanFeatureNotification_Factory delegateFactory) {
    return InstanceFactory.create(new ScanFeatureNotification_AssistedFactory_Impl(delegateFactory));
  }

  // Same as create, but typed as Dagger's internal Provider for callers expecting that interface.
  public static dagger.internal.Provider<ScanFeatureNotification_AssistedFactory> createFactoryProvider(
      ScanFeatureNotification_Factory delegateFactory) {
    return InstanceFactory.create(new ScanFeatureNotification_AssistedFactory_Impl(delegateFactory));
  }
}
