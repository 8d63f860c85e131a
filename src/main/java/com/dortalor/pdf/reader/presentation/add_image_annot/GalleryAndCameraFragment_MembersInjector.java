/*
 * Fills the injected fields of a GalleryAndCameraFragment from three Dagger providers stored at
 * construction. injectMembers first sets the premium-flow value through
 * SampleBaseFragment_MembersInjector, then writes the fragment's own loading-dialog and dispatcher
 * fields through the static helpers below. Those helpers assign the fields directly, so the fields
 * must stay visible to this package.
 */
package com.dortalor.pdf.reader.presentation.add_image_annot;

import com.dortalor.pdf.reader.base.LoadingDialogManager;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.app.concurrency.CoroutineDispatchers;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GalleryAndCameraFragment_MembersInjector implements MembersInjector<GalleryAndCameraFragment> {
  /**
   * Its value is delivered through SampleBaseFragment_MembersInjector, not through a helper in
   * this class.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  public GalleryAndCameraFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  /**
   * Only stores the three providers and calls none of them; resolution waits until injectMembers
   * runs.
   */
  public static MembersInjector<GalleryAndCameraFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new GalleryAndCameraFragment_MembersInjector(premiumFlowInfoManagerProvider, loadingDialogManagerProvider, appCoroutineDispatchersProvider);
  }

  @Override
  public void injectMembers(GalleryAndCameraFragment instance) {
    // Each provider is queried once per injectMembers call, so injecting the same fragment a
    // second time fetches and assigns all three values again.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectLoadingDialogManager(instance, loadingDialogManagerProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
  }

  /**
   * Static and free of injector state, so it can be called with a value that has already been
   * resolved. The annotation names the exact field being written.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment.loadingDialogManager")
  public static void injectLoadingDialogManager(GalleryAndCameraFragment instance,
      LoadingDialogManager loadingDialogManager) {
    instance.loadingDialogManager = loadingDialogManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment.appCoroutineDispatchers")
  public static void injectAppCoroutineDispatchers(GalleryAndCameraFragment instance,
      CoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }
}
