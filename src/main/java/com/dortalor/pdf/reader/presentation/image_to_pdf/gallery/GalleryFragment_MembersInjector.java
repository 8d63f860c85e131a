/*
 * Fills a GalleryFragment's injected fields from two providers. injectMembers first sets the
 * premium-flow field through SampleBaseFragment's injector, then sets setAppDefaultManager through
 * the static helper here. Each provider is asked for a value on every injection call, so whether
 * the same instance comes back depends on the provider's own scoping.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery;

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
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public GalleryFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new GalleryFragment_MembersInjector(premiumFlowInfoManagerProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // The inherited field is set first, through the base class's injector, so superclass members
    // are in place before the subclass's own field is written.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * This is static so callers can set this one field without running a full injectMembers. It
   * writes the field directly, so the field must stay non-private.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(GalleryFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
