/*
 * Fills the injected fields of a P2ISuccessFragment from four providers. Each call to
 * injectMembers takes one value from each provider and writes it into the fragment. The
 * premium-flow field, which belongs to the base fragment type, is set first, followed by the three
 * fields declared on P2ISuccessFragment itself. The static inject methods are the single-field
 * setters it uses, and they can also be called on their own.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;
import com.app.util.PrintFlags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class P2ISuccessFragment_MembersInjector implements MembersInjector<P2ISuccessFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  /**
   * Supplies the PrintFlags value that is written to the fragment's rateAppManager field; the
   * provider's name follows that field, not the type it holds.
   */
  private final Provider<PrintFlags> rateAppManagerProvider;

  /**
   * Supplies the UiFlags value that is written to the fragment's notificationPmsManager field.
   */
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public P2ISuccessFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<P2ISuccessFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new P2ISuccessFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider, rateAppManagerProvider, notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(P2ISuccessFragment instance) {
    // The premium-flow field is declared on the base fragment type, so that type's setter is
    // reused here instead of one in this class; it runs before the subclass fields are set.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be non-private and reachable from this package;
   * whatever value is passed, null included, is stored as is.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(P2ISuccessFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment.rateAppManager")
  public static void injectRateAppManager(P2ISuccessFragment instance, PrintFlags rateAppManager) {
    instance.rateAppManager = rateAppManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(P2ISuccessFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
