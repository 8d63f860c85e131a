/*
 * Injects fields into a SplashFragment after it is created. injectMembers first fills the base
 * fragment's premium-flow field through SampleBaseFragment_MembersInjector, then the fragment's
 * own networkMonitor field. Each provider is asked once per injectMembers call.
 */
package com.dortalor.pdf.reader.presentation.splash;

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
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  /**
   * Supplies the base-class field. It is kept here because this injector fills inherited fields as
   * well as the fragment's own.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<ConnectivityListener> networkMonitorProvider;

  public SplashFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider) {
    return new SplashFragment_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Base-class field first, then the subclass field, so the same order applies to every fragment
    // that shares SampleBaseFragment.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.splash.SplashFragment.networkMonitor")
  public static void injectNetworkMonitor(SplashFragment instance,
      ConnectivityListener networkMonitor) {
    // The direct assignment requires networkMonitor to be visible within this package.
    instance.networkMonitor = networkMonitor;
  }
}
