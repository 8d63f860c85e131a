/*
 * Fills the injected fields of a ProtectPDFFragment. injectMembers takes one value from each of
 * its two providers. It passes the premium-flow marker to the base fragment's injector and writes
 * the default-app manager straight into the fragment's own field. The static injector lets other
 * code set that one field without building this class.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProtectPDFFragment_MembersInjector implements MembersInjector<ProtectPDFFragment> {
  /**
   * Supplies the value for the field inherited from the base fragment, read once per injectMembers
   * call.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public ProtectPDFFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<ProtectPDFFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new ProtectPDFFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(ProtectPDFFragment instance) {
    // Reuses the base fragment's injector for the inherited field rather than assigning it here.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(ProtectPDFFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    // A direct assignment like this needs the field to be non-private and visible from this
    // package.
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
