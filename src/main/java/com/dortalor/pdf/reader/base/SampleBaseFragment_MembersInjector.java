/*
 * Sets the premium flow marker on a SampleBaseFragment, asking the provider on every injectMembers
 * call, so the marker binding's scope decides whether fragments share one object.
 */
package com.dortalor.pdf.reader.base;

import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SampleBaseFragment_MembersInjector implements
    MembersInjector<SampleBaseFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  public SampleBaseFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
  }

  public static MembersInjector<SampleBaseFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider) {
    return new SampleBaseFragment_MembersInjector(premiumFlowInfoManagerProvider);
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.base.SampleBaseFragment.premiumFlowInfoManager")
  public static void injectPremiumFlowInfoManager(SampleBaseFragment instance,
      PremiumFlowMarker premiumFlowInfoManager) {
    // Direct field write, so premiumFlowInfoManager must stay non-private and non-final; the
    // setter stores whatever it is given, null included.
    instance.premiumFlowInfoManager = premiumFlowInfoManager;
  }

  @Override
  public void injectMembers(SampleBaseFragment instance) {
    // The single injected member, so injection is complete after this one assignment.
    injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
  }
}
