/*
 * Fills the injected fields of a MainActivity from five providers. The constructor or create
 * stores the providers. injectMembers then pulls one value from each provider and assigns it. It
 * first passes two values to the injectors of the base activity classes, then sets the three
 * fields declared on MainActivity through the static inject methods. Those static methods write
 * one field each, so a caller can set a single field without building this class.
 */
package com.dortalor.pdf.reader.presentation.main;

import com.dortalor.network.monitor.ConnectivityListener;
import com.dortalor.pdf.reader.base.BaseActivity_MembersInjector;
import com.dortalor.pdf.reader.base.SampleBaseActivity_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;
import com.ralrono.repository3.Document2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Its value goes to the SampleBaseActivity field injector, not to a MainActivity field.
   */
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  /**
   * Its value goes to the BaseActivity network monitor field.
   */
  private final Provider<ConnectivityListener> networkMonitorProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  private final Provider<UiFlags> notificationPmsManagerProvider;

  private final Provider<Document2> documentProvider;

  public MainActivity_MembersInjector(Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<Document2> documentProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
    this.documentProvider = documentProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; each provider type
   * differs, so a mismatch fails to compile.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<ConnectivityListener> networkMonitorProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider,
      Provider<Document2> documentProvider) {
    return new MainActivity_MembersInjector(premiumFlowInfoManagerProvider, networkMonitorProvider, setAppDefaultManagerProvider, notificationPmsManagerProvider, documentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base class fields are set before MainActivity's own fields. Whether each get call yields a
    // new or a shared instance depends on the scope of that binding.
    SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
    injectDocumentProvider(instance, documentProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.main.MainActivity.setAppDefaultManager")
  public static void injectSetAppDefaultManager(MainActivity instance,
      SetAppDefaultManager setAppDefaultManager) {
    // Assigns the field directly from another class, so the field must stay non-private for this
    // to compile.
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.main.MainActivity.notificationPmsManager")
  public static void injectNotificationPmsManager(MainActivity instance,
      UiFlags notificationPmsManager) {
    // The value typed UiFlags lands in the field named notificationPmsManager.
    instance.notificationPmsManager = notificationPmsManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.main.MainActivity.documentProvider")
  public static void injectDocumentProvider(MainActivity instance, Document2 documentProvider) {
    instance.documentProvider = documentProvider;
  }
}
