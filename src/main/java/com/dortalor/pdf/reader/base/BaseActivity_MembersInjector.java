/*
 * Fills a BaseActivity's injected fields from two held providers. The premium flow marker goes in
 * first, through the SampleBaseActivity injector's static setter. The connectivity listener
 * follows, through this class's own setter.
 */
package com.dortalor.pdf.reader.base;

import androidx.viewbinding.ViewBinding;
import com.dortalor.network.monitor.ConnectivityListener;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseActivity_MembersInjector<B extends ViewBinding> implements
    MembersInjector<BaseActivity> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<ConnectivityListener> networkMonitorProvider;

  /**
   * Keeps providers rather than values, so every injectMembers call asks them again; the binding's
   * scope decides whether that yields the same object.
   */
  public BaseActivity_MembersInjector(Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static <B extends ViewBinding> MembersInjector<BaseActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider) {
    return new BaseActivity_MembersInjector<B>(premiumFlowInfoManagerProvider, networkMonitorProvider);
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.base.BaseActivity.networkMonitor")
  public static <B extends ViewBinding> void injectNetworkMonitor(BaseActivity instance,
      ConnectivityListener networkMonitor) {
    // Direct field write, so networkMonitor must stay non-private and non-final in BaseActivity.
    instance.networkMonitor = networkMonitor;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Passing a BaseActivity where a SampleBaseActivity is expected means BaseActivity extends it,
    // so the inherited field is filled by that class's setter.
    SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }
}
