/*
 * Fills the injected fields of a PdfReaderActivity. injectMembers takes one value from each of
 * three stored providers and writes them in order. The premium-flow field goes through
 * SampleBaseActivity's injector, the network monitor through BaseActivity's injector, and the
 * activity's own setAppDefaultManager last. The static setter lets other injectors write that one
 * field on its own.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import com.dortalor.pdf.reader.base.BaseActivity_MembersInjector;
import com.dortalor.pdf.reader.base.SampleBaseActivity_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.network.monitor.ConnectivityListener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PdfReaderActivity_MembersInjector implements MembersInjector<PdfReaderActivity> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<ConnectivityListener> networkMonitorProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public PdfReaderActivity_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<PdfReaderActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new PdfReaderActivity_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(PdfReaderActivity instance) {
    SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The direct assignment only compiles
   * while that field stays non-private and visible from this package.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity.setAppDefaultManager")
  public static void injectSetAppDefaultManager(PdfReaderActivity instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
