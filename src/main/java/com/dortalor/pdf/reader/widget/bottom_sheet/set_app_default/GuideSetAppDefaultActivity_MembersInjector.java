/*
 * Fills the four injected fields of a GuideSetAppDefaultActivity from providers kept since
 * construction. injectMembers takes one value from each provider. It hands two of them to the
 * injectors of the base activity classes and writes the other two through this class's static
 * setters. Those setters assign the activity's fields directly, so the fields must stay visible
 * within this package.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default;

import com.app.concurrency.CoroutineDispatchers;
import com.dortalor.network.monitor.ConnectivityListener;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.pdf.reader.base.BaseActivity_MembersInjector;
import com.dortalor.pdf.reader.base.SampleBaseActivity_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GuideSetAppDefaultActivity_MembersInjector implements MembersInjector<GuideSetAppDefaultActivity> {
  /**
   * Its value goes to the sample base activity's injector rather than to a setter in this class.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<ConnectivityListener> networkMonitorProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public GuideSetAppDefaultActivity_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  /**
   * Same as calling the constructor. The providers are only stored, so no dependency is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<GuideSetAppDefaultActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new GuideSetAppDefaultActivity_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider, appCoroutineDispatchersProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(GuideSetAppDefaultActivity instance) {
    // Base-class fields are set first and this activity's own two fields last. Each get() may
    // return a fresh or a shared instance, depending on how that type's binding is scoped.
    SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Because the setter is static, a
   * caller such as a test can place a dispatcher without building a component.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity.appCoroutineDispatchers")
  public static void injectAppCoroutineDispatchers(GuideSetAppDefaultActivity instance,
      CoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity.setAppDefaultManager")
  public static void injectSetAppDefaultManager(GuideSetAppDefaultActivity instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
