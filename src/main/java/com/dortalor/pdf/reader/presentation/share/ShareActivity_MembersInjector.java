/*
 * Fills the injected fields of a ShareActivity from three providers. injectMembers first sets the
 * premium-flow marker through the SampleBaseActivity injector, then the connectivity listener
 * through the BaseActivity injector, and last the document-action helper through its own static
 * method. Fields declared on parent classes are therefore set by those classes' injectors, not
 * here. No provider is resolved until injectMembers runs.
 */
package com.dortalor.pdf.reader.presentation.share;

import com.dortalor.pdf.reader.base.BaseActivity_MembersInjector;
import com.dortalor.pdf.reader.base.SampleBaseActivity_MembersInjector;
import com.dortalor.pdf.reader.utils.DocumentActionUtils;
import com.dortalor.network.monitor.ConnectivityListener;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<ConnectivityListener> networkMonitorProvider;

  private final Provider<DocumentActionUtils> documentActionUtilsProvider;

  /**
   * The providers are stored unresolved; their values are fetched only inside injectMembers.
   */
  public ShareActivity_MembersInjector(Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.documentActionUtilsProvider = documentActionUtilsProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    return new ShareActivity_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider, documentActionUtilsProvider);
  }

  /**
   * Each provider's get() is called once per call, so a provider that hands out new objects gives
   * each activity its own instance; if a get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ShareActivity instance) {
    SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectDocumentActionUtils(instance, documentActionUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so ShareActivity.documentActionUtils must stay visible to this
   * package; the annotation names the exact field being set.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.share.ShareActivity.documentActionUtils")
  public static void injectDocumentActionUtils(ShareActivity instance,
      DocumentActionUtils documentActionUtils) {
    instance.documentActionUtils = documentActionUtils;
  }
}
