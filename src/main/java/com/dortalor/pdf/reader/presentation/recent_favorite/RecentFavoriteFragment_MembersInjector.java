/*
 * Fills the injected fields of a RecentFavoriteFragment. injectMembers takes one value from each
 * of two providers and passes the premium-flow marker to the base fragment's injector. It then
 * assigns the document-action helper to the fragment's own field. The static
 * injectDocumentActionUtils lets other injectors set that field alone.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.DocumentActionUtils;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecentFavoriteFragment_MembersInjector implements MembersInjector<RecentFavoriteFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  /**
   * Supplies the document-action helper, read once per injectMembers call.
   */
  private final Provider<DocumentActionUtils> documentActionUtilsProvider;

  public RecentFavoriteFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.documentActionUtilsProvider = documentActionUtilsProvider;
  }

  public static MembersInjector<RecentFavoriteFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    return new RecentFavoriteFragment_MembersInjector(premiumFlowInfoManagerProvider, documentActionUtilsProvider);
  }

  @Override
  public void injectMembers(RecentFavoriteFragment instance) {
    // Reuses the base fragment's injector for the inherited field rather than assigning it here.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectDocumentActionUtils(instance, documentActionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment.documentActionUtils")
  public static void injectDocumentActionUtils(RecentFavoriteFragment instance,
      DocumentActionUtils documentActionUtils) {
    // A direct assignment like this needs the field to be non-private and visible from this
    // package.
    instance.documentActionUtils = documentActionUtils;
  }
}
