/*
 * Fills the injected fields of a SelectMergePdfFragment. The constructor keeps a provider for
 * PremiumFlowMarker and one for SetAppDefaultManager. Each injectMembers call takes one value from
 * each provider: the premium marker goes through the base fragment's injector, and the
 * SetAppDefaultManager is assigned to the fragment's own field. create wraps the two providers
 * without checking them, so a null provider only fails when injectMembers runs.
 */
package com.dortalor.pdf.reader.presentation.merge.select;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectMergePdfFragment_MembersInjector implements MembersInjector<SelectMergePdfFragment> {
  // This is resolved again on every injectMembers call, so injecting the same fragment twice asks
  // the provider twice.
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public SelectMergePdfFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<SelectMergePdfFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new SelectMergePdfFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(SelectMergePdfFragment instance) {
    // The inherited base-class member is set before the fragment's own field, matching the order
    // in which the class hierarchy declares them.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(SelectMergePdfFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    // The field is assigned directly, so setAppDefaultManager must not be private. The value is
    // stored without a null check, and any earlier value is overwritten.
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
