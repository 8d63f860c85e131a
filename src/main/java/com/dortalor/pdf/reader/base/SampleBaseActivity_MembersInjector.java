/*
 * Sets the premium flow marker on a SampleBaseActivity, reading it from the provider at each
 * injectMembers call. The static setter is also called by BaseActivity's injector, so the
 * inherited field is filled the same way there.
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
public final class SampleBaseActivity_MembersInjector implements
    MembersInjector<SampleBaseActivity> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  public SampleBaseActivity_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
  }

  public static MembersInjector<SampleBaseActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider) {
    return new SampleBaseActivity_MembersInjector(premiumFlowInfoManagerProvider);
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.base.SampleBaseActivity.premiumFlowInfoManager")
  public static void injectPremiumFlowInfoManager(SampleBaseActivity instance,
      PremiumFlowMarker premiumFlowInfoManager) {
    // Direct field write, so premiumFlowInfoManager must stay visible to this package and
    // non-final; the setter stores whatever it is given, null included.
    instance.premiumFlowInfoManager = premiumFlowInfoManager;
  }

  @Override
  public void injectMembers(SampleBaseActivity instance) {
    injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
  }
}
