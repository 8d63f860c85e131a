/*
 * Fills an ImageToFileSuccessFragment's injected fields from three providers. injectMembers sets
 * the premium-flow field through SampleBaseFragment's injector and the rateAppManager field
 * through MergeFileSuccessFragment's injector. It sets notificationPmsManager through its own
 * static helper. A fresh value is pulled from each provider on each call. Reusing the other
 * injectors' static setters means fields declared on those classes are written by the injector
 * that owns their signature.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.result;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment_MembersInjector;
import com.app.util.PrintFlags;
import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImageToFileSuccessFragment_MembersInjector implements MembersInjector<ImageToFileSuccessFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  /**
   * Supplies PrintFlags for the field named rateAppManager; the type, not the name, decides which
   * binding is looked up.
   */
  private final Provider<PrintFlags> rateAppManagerProvider;

  private final Provider<UiFlags> notificationPmsManagerProvider;

  public ImageToFileSuccessFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<ImageToFileSuccessFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new ImageToFileSuccessFragment_MembersInjector(premiumFlowInfoManagerProvider, rateAppManagerProvider, notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(ImageToFileSuccessFragment instance) {
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    // The rateAppManager field is set through MergeFileSuccessFragment's injector, so its setter
    // signature belongs to that class. Changing the field's type there changes what this call
    // accepts.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, rateAppManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(ImageToFileSuccessFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
