/*
 * Fills the injected fields of a BROnboardFragment from two providers. One is the premium flow
 * marker field that the fragment shares with its base fragment, and the other is its own network
 * monitor field. Dagger builds the injector through create and calls injectMembers on each
 * fragment.
 */
package com.dortalor.pdf.reader.presentation.new_onboard;

import com.dortalor.network.monitor.ConnectivityListener;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BROnboardFragment_MembersInjector implements MembersInjector<BROnboardFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether fragments share an
   * instance depends on how each provider is scoped.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<ConnectivityListener> networkMonitorProvider;

  public BROnboardFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<BROnboardFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider) {
    return new BROnboardFragment_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(BROnboardFragment instance) {
    // The base-class field is set before the subclass field, by delegating to the base fragment's
    // own injector.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment.networkMonitor")
  public static void injectNetworkMonitor(BROnboardFragment instance,
      ConnectivityListener networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
