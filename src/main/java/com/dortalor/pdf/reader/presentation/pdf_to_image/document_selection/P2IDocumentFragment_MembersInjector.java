/*
 * Fills the two injected fields of a P2IDocumentFragment. On every call, injectMembers takes one
 * value from each provider. It sets the premium-flow field through the base fragment type's
 * setter, then sets setAppDefaultManager through the static setter defined here, which can also be
 * called on its own.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection;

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
public final class P2IDocumentFragment_MembersInjector implements MembersInjector<P2IDocumentFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public P2IDocumentFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<P2IDocumentFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new P2IDocumentFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(P2IDocumentFragment instance) {
    // The premium-flow field belongs to the base fragment type, so that type's setter is reused;
    // it runs before the subclass field is set.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; the value, null
   * included, is stored unchanged.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(P2IDocumentFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
