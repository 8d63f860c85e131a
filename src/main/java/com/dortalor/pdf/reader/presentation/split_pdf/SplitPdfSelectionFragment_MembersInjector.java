/*
 * Injects fields into a SplitPdfSelectionFragment. injectMembers fills the inherited premium-flow
 * field through SampleBaseFragment_MembersInjector, then the fragment's own setAppDefaultManager
 * field. Each provider is asked once per call.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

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
public final class SplitPdfSelectionFragment_MembersInjector implements MembersInjector<SplitPdfSelectionFragment> {
  /**
   * Supplies the field declared on the shared base fragment, not on this fragment.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public SplitPdfSelectionFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<SplitPdfSelectionFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new SplitPdfSelectionFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(SplitPdfSelectionFragment instance) {
    // Same base-first order as the other fragment injectors, so inherited state is set before the
    // subclass field.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(SplitPdfSelectionFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    // The direct assignment requires setAppDefaultManager to be visible within this package.
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
