/*
 * Implements the HelpfulAnnotateNotification assisted factory by sending every create call to
 * HelpfulAnnotateNotification_Factory. That factory adds the injected SettingsMarker. Both static
 * methods wrap a new implementation in an InstanceFactory, which gives back that single object on
 * each request.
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
public final class HelpfulAnnotateNotification_AssistedFactory_Impl implements HelpfulAnnotateNotification_AssistedFactory {
  private final HelpfulAnnotateNotification_Factory delegateFactory;

  public HelpfulAnnotateNotification_AssistedFactory_Impl(
      HelpfulAnnotateNotification_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HelpfulAnnotateNotification create(Context context, WorkerParameters parameters) {
    // Returns the concrete worker type, narrowing the interface's ListenableWorker. The arguments
    // are forwarded unchanged.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<HelpfulAnnotateNotification_AssistedFactory> create(
      HelpfulAnnotateNotification_Factory delegateFactory) {
    return InstanceFactory.create(new HelpfulAnnotateNotification_AssistedFactory_Impl(delegateFactory));
  }

  // Identical to create, except the result is typed as Dagger's internal Provider instead of the
  // javax interface.
  public static dagger.internal.Provider<HelpfulAnnotateNotification_AssistedFactory> createFactoryProvider(
      HelpfulAnnotateNotification_Factory delegateFactory) {
    return InstanceFactory.create(new HelpfulAnnotateNotification_AssistedFactory_Impl(delegateFactory));
  }
}
