/*
 * Fills a HomeFragment's injected fields from four providers captured at construction.
 * injectMembers resolves each provider once per call and assigns the results, handing the
 * inherited field to SampleBaseFragment_MembersInjector first and then setting the fragment's own
 * three fields through the static helpers below. Those helpers write the fields directly, so the
 * fields must stay non-private and reachable from this package.
 */
package com.dortalor.pdf.reader.presentation.home;

import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;
import com.app.util.PrintFlags;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Feeds the field set through SampleBaseFragment_MembersInjector; the other three providers feed
   * fields written by this class's own helpers.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<UiFlags> notificationPmsManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  private final Provider<PrintFlags> rateAppManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a binding that
   * fails to produce a value surfaces at injection time, not here.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider) {
    return new HomeFragment_MembersInjector(premiumFlowInfoManagerProvider, notificationPmsManagerProvider, setAppDefaultManagerProvider, rateAppManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The inherited field is set before the fragment's own fields; each get() may return a new or
    // a scoped instance depending on how the binding is declared.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
  }

  /**
   * The annotation records the exact field this helper writes; it can also be called directly with
   * any value, bypassing the providers.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.home.HomeFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(HomeFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.home.HomeFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(HomeFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.home.HomeFragment.rateAppManager")
  public static void injectRateAppManager(HomeFragment instance, PrintFlags rateAppManager) {
    instance.rateAppManager = rateAppManager;
  }
}
