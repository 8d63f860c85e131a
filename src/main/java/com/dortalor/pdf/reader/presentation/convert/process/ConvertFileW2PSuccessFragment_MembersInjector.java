/*
 * Dagger members injector for ConvertFileW2PSuccessFragment that fills three fields from three
 * providers. The premium marker goes through the base fragment's injector because the superclass
 * declares it. The notification field and the set-default field are assigned directly by static
 * methods here. The constructor, the create factory and injectMembers all take the providers in
 * one fixed order: premium, notification, then set-default. That order differs from the other
 * fragment injectors, so arguments must not be copied across from them.
 */
package com.dortalor.pdf.reader.presentation.convert.process;

import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConvertFileW2PSuccessFragment_MembersInjector implements MembersInjector<ConvertFileW2PSuccessFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  /**
   * Supplies UiFlags for the fragment field notificationPmsManager; the name reflects the target
   * field, not the type.
   */
  private final Provider<UiFlags> notificationPmsManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public ConvertFileW2PSuccessFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  /**
   * Parameter order is premium, notification, set-default, mirroring the constructor exactly; both
   * positions after the first take different types, so a mismatch would fail to compile.
   */
  public static MembersInjector<ConvertFileW2PSuccessFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new ConvertFileW2PSuccessFragment_MembersInjector(premiumFlowInfoManagerProvider, notificationPmsManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(ConvertFileW2PSuccessFragment instance) {
    // Base-class injection runs first, then the two fragment fields in the order the providers
    // were declared.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * The annotation names the field written below; direct assignment requires that field to be
   * visible in this package.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(ConvertFileW2PSuccessFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  /**
   * Stores the UiFlags value into the fragment's notificationPmsManager field.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(ConvertFileW2PSuccessFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
