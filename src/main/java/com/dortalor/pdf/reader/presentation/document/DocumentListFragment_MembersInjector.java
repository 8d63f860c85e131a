/*
 * Fills the injectable fields of a DocumentListFragment from five providers. Each injectMembers
 * call resolves every provider once. It first hands the premium-flow value to the base fragment's
 * injector, then writes this fragment's four fields through static helpers. The helpers assign the
 * fields directly, so this class stays in the fragment's package. The order is fixed: the
 * inherited field is set first, then the fragment's own fields.
 */
package com.dortalor.pdf.reader.presentation.document;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.DocumentActionUtils;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.util.PrintFlags;
import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentListFragment_MembersInjector implements MembersInjector<DocumentListFragment> {
  // Feeds the field declared on the base fragment; the other four providers feed fields of
  // DocumentListFragment itself.
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  private final Provider<DocumentActionUtils> documentActionUtilsProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  private final Provider<PrintFlags> rateAppManagerProvider;

  private final Provider<UiFlags> notificationPmsManagerProvider;

  public DocumentListFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<DocumentActionUtils> documentActionUtilsProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.documentActionUtilsProvider = documentActionUtilsProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  // Only stores the providers; nothing is resolved until injectMembers runs, so a binding that
  // fails to build fails at injection time, not here.
  public static MembersInjector<DocumentListFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<DocumentActionUtils> documentActionUtilsProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<PrintFlags> rateAppManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new DocumentListFragment_MembersInjector(premiumFlowInfoManagerProvider, documentActionUtilsProvider, setAppDefaultManagerProvider, rateAppManagerProvider, notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(DocumentListFragment instance) {
    // Delegated to the base fragment's injector so the inherited field is written by the code
    // generated for the class that declares it.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    // Each provider's get() is called once per injectMembers call; whether a fresh instance comes
    // back depends on how that binding is scoped.
    injectDocumentActionUtils(instance, documentActionUtilsProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectRateAppManager(instance, rateAppManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  // Each inject helper is a plain assignment with no null check, and the annotation names the
  // exact field it writes.
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.document.DocumentListFragment.documentActionUtils")
  public static void injectDocumentActionUtils(DocumentListFragment instance,
      DocumentActionUtils documentActionUtils) {
    instance.documentActionUtils = documentActionUtils;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.document.DocumentListFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(DocumentListFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.document.DocumentListFragment.rateAppManager")
  public static void injectRateAppManager(DocumentListFragment instance, PrintFlags rateAppManager) {
    instance.rateAppManager = rateAppManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.document.DocumentListFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(DocumentListFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
