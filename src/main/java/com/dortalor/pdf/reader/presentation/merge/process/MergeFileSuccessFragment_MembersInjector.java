/*
 * Fills the injected fields of a MergeFileSuccessFragment. The constructor stores two providers,
 * and injectMembers takes one value from each. It first hands the PremiumFlowMarker to the base
 * fragment's injector, then assigns the PrintFlags value to the fragment's own rateAppManager
 * field. injectRateAppManager is public and static, so it can write that field without an injector
 * instance.
 */
package com.dortalor.pdf.reader.presentation.merge.process;

import com.app.premium.PremiumFlowMarker;
import com.app.util.PrintFlags;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MergeFileSuccessFragment_MembersInjector implements MembersInjector<MergeFileSuccessFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<PrintFlags> rateAppManagerProvider;

  public MergeFileSuccessFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
  }

  public static MembersInjector<MergeFileSuccessFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider) {
    return new MergeFileSuccessFragment_MembersInjector(premiumFlowInfoManagerProvider, rateAppManagerProvider);
  }

  @Override
  public void injectMembers(MergeFileSuccessFragment instance) {
    // The base-class member is injected first through SampleBaseFragment's injector, so the
    // inherited field is set before the subclass's own field.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment.rateAppManager")
  public static void injectRateAppManager(MergeFileSuccessFragment instance,
      PrintFlags rateAppManager) {
    // The field is written directly, so rateAppManager must not be private. No null check is made;
    // whatever the provider returned is stored as is.
    instance.rateAppManager = rateAppManager;
  }
}
