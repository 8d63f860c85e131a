/*
 * Dagger members injector that fills the injectable fields of a ConvertFileProcessFragment from
 * two providers. Whoever builds it supplies the providers, through the constructor or the create
 * factory. Each injectMembers call then asks every provider for a value and stores it. The premium
 * marker is written by the base fragment's injector, because that field is declared on the
 * superclass. The setAppDefaultManager field belongs to this fragment and is assigned here
 * directly.
 */
package com.dortalor.pdf.reader.presentation.convert.process;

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
public final class ConvertFileProcessFragment_MembersInjector implements MembersInjector<ConvertFileProcessFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public ConvertFileProcessFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, so generated component code
   * can build the injector without naming the class's constructor.
   */
  public static MembersInjector<ConvertFileProcessFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new ConvertFileProcessFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(ConvertFileProcessFragment instance) {
    // The superclass field is filled first, then the subclass field; both values come from get()
    // at injection time, not at construction.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * The annotation records the exact field this method writes; the direct assignment needs the
   * field to be visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(ConvertFileProcessFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
