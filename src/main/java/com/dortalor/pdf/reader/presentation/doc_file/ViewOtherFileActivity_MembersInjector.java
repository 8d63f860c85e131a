/*
 * Dagger members injector for ViewOtherFileActivity that fills three fields from three providers,
 * one per field. Two of the fields are declared on base activity classes: the premium marker is
 * set by the SampleBaseActivity injector and the connectivity listener by the BaseActivity
 * injector. The set-default manager is declared on this activity and is assigned here.
 * injectMembers asks each provider for a value at call time and writes the fields from the base
 * classes first, then the activity's own field.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import com.dortalor.network.monitor.ConnectivityListener;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.pdf.reader.base.BaseActivity_MembersInjector;
import com.dortalor.pdf.reader.base.SampleBaseActivity_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewOtherFileActivity_MembersInjector implements MembersInjector<ViewOtherFileActivity> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  /**
   * Supplies a ConnectivityListener for the base activity's networkMonitor field.
   */
  private final Provider<ConnectivityListener> networkMonitorProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public ViewOtherFileActivity_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, which is also the order
   * injectMembers uses.
   */
  public static MembersInjector<ViewOtherFileActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new ViewOtherFileActivity_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider, setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(ViewOtherFileActivity instance) {
    // The two superclass fields are written through their own classes' static injectors, since
    // only those injectors know those fields.
    SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * Assigns the activity's own field named in the annotation; the field must be reachable from
   * this package.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity.setAppDefaultManager")
  public static void injectSetAppDefaultManager(ViewOtherFileActivity instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
