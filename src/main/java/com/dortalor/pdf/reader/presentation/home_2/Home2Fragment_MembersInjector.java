/*
 * Fills a Home2Fragment's injected fields from four providers. The constructor or create stores
 * the providers, and injectMembers pulls one value from each and writes it into the fragment. The
 * premium flow marker goes into a field the base fragment declares, so it is set through
 * SampleBaseFragment_MembersInjector. The other three go through the static setters below, which
 * write the fragment's fields directly. Those setters can also be called on their own to set a
 * single field.
 */
package com.dortalor.pdf.reader.presentation.home_2;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.premium.PremiumFlowMarker;
import com.app.util.PrintFlags;
import com.app.config.UiFlags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Home2Fragment_MembersInjector implements MembersInjector<Home2Fragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<UiFlags> notificationPmsManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  private final Provider<PrintFlags> rateAppManagerProvider;

  public Home2Fragment_MembersInjector(Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<Home2Fragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider) {
    return new Home2Fragment_MembersInjector(premiumFlowInfoManagerProvider, notificationPmsManagerProvider, setAppDefaultManagerProvider, rateAppManagerProvider);
  }

  @Override
  public void injectMembers(Home2Fragment instance) {
    // The base-class field is set first, then this class's own fields. Each provider's get is
    // called once per injectMembers call, so whether a value is fresh or shared depends on how
    // that provider is bound.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
  }

  /**
   * The annotation records the exact field this setter writes. The setter only assigns and has no
   * null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.home_2.Home2Fragment.notificationPmsManager")
  public static void injectNotificationPmsManager(Home2Fragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.home_2.Home2Fragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(Home2Fragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.home_2.Home2Fragment.rateAppManager")
  public static void injectRateAppManager(Home2Fragment instance, PrintFlags rateAppManager) {
    instance.rateAppManager = rateAppManager;
  }
}
