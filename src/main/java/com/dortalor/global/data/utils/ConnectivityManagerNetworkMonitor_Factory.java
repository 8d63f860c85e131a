/*
 * Dagger Factory that builds ConnectivityManagerNetworkMonitor instances. get() pulls a Context
 * from the stored provider, which the qualifier metadata ties to Hilt's application context, and
 * passes it to newInstance. create() only wraps a provider, and newInstance can also be called
 * directly with any Context.
 */
package com.dortalor.global.data.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConnectivityManagerNetworkMonitor_Factory implements Factory<ConnectivityManagerNetworkMonitor> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerNetworkMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerNetworkMonitor get() {
    // Each call asks the provider again and constructs a new monitor, so every monitor builds its
    // own online flow.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityManagerNetworkMonitor_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerNetworkMonitor_Factory(contextProvider);
  }

  public static ConnectivityManagerNetworkMonitor newInstance(Context context) {
    return new ConnectivityManagerNetworkMonitor(context);
  }
}
