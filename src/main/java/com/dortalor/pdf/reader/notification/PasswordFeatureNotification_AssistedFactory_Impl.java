/*
 * Implements the PasswordFeatureNotification assisted factory by forwarding every create call to
 * PasswordFeatureNotification_Factory. That factory supplies the injected SettingsMarker. Both
 * static methods wrap a fresh implementation in an InstanceFactory, which returns that one object
 * on every request.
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
public final class PasswordFeatureNotification_AssistedFactory_Impl implements PasswordFeatureNotification_AssistedFactory {
  private final PasswordFeatureNotification_Factory delegateFactory;

  public PasswordFeatureNotification_AssistedFactory_Impl(
      PasswordFeatureNotification_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordFeatureNotification create(Context context, WorkerParameters parameters) {
    // The return type narrows to the concrete worker. The Context and parameters reach the
    // delegate untouched.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PasswordFeatureNotification_AssistedFactory> create(
      PasswordFeatureNotification_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordFeatureNotification_AssistedFactory_Impl(delegateFactory));
  }

  // Behaves like create, but the result is typed as Dagger's internal Provider rather than the
  // javax interface.
  public static dagger.internal.Provider<PasswordFeatureNotification_AssistedFactory> createFactoryProvider(
      PasswordFeatureNotification_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordFeatureNotification_AssistedFactory_Impl(delegateFactory));
  }
}
