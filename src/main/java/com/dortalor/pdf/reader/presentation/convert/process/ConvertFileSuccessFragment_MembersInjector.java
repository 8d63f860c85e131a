/*
 * Dagger members injector for ConvertFileSuccessFragment that holds four providers and copies one
 * value from each into the fragment's fields. The premium marker lives on the base fragment, so it
 * is delegated to the base fragment's injector. The other three fields are declared on this
 * fragment and are set by the static inject methods here. Those static methods can also be called
 * on their own, one field at a time. Provider fields are named after the fragment fields they
 * fill, not after their types.
 */
package com.dortalor.pdf.reader.presentation.convert.process;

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
public final class ConvertFileSuccessFragment_MembersInjector implements MembersInjector<ConvertFileSuccessFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  /**
   * Named for the fragment field rateAppManager, but it supplies a PrintFlags value; the
   * provider's generic type, not the name, decides what is injected.
   */
  private final Provider<PrintFlags> rateAppManagerProvider;

  /**
   * Likewise supplies UiFlags for the fragment field notificationPmsManager.
   */
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public ConvertFileSuccessFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<ConvertFileSuccessFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    // Arguments are passed in declaration order; swapping the two providers of different types
    // would not compile, but the order must match the constructor.
    return new ConvertFileSuccessFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider, rateAppManagerProvider, notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(ConvertFileSuccessFragment instance) {
    // The base-class field is set before the fragment's own fields; each get() happens at
    // injection time, so any scoping is decided by the provider, not by this class.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  /**
   * Writes straight into the field named in the annotation; the field must be non-private for this
   * package-level assignment.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(ConvertFileSuccessFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  /**
   * Stores the PrintFlags value under the fragment's rateAppManager field.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment.rateAppManager")
  public static void injectRateAppManager(ConvertFileSuccessFragment instance,
      PrintFlags rateAppManager) {
    instance.rateAppManager = rateAppManager;
  }

  /**
   * Stores the UiFlags value under the fragment's notificationPmsManager field.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(ConvertFileSuccessFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
