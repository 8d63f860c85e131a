/*
 * Fills the four injected fields of a PdfReaderFragment. injectMembers takes one value from each
 * stored provider. It writes the premium-flow field through SampleBaseFragment's injector first,
 * then the dispatcher, default-app manager and notificationPmsManager fields through this class's
 * static setters. Each static setter is a plain field assignment that other injectors can also
 * call alone.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.app.premium.PremiumFlowMarker;
import com.app.concurrency.CoroutineDispatchers;
import com.app.config.UiFlags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PdfReaderFragment_MembersInjector implements MembersInjector<PdfReaderFragment> {
  private final Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider;

  /**
   * Supplies the CoroutineDispatchers object that ends up in the fragment's appDispatcher field.
   */
  private final Provider<CoroutineDispatchers> appDispatcherProvider;

  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  /**
   * Feeds the fragment's notificationPmsManager field, which is typed UiFlags.
   */
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public PdfReaderFragment_MembersInjector(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<CoroutineDispatchers> appDispatcherProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.premiumFlowInfoManagerProvider = premiumFlowInfoManagerProvider;
    this.appDispatcherProvider = appDispatcherProvider;
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<PdfReaderFragment> create(
      Provider<PremiumFlowMarker> premiumFlowInfoManagerProvider,
      Provider<CoroutineDispatchers> appDispatcherProvider,
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider,
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new PdfReaderFragment_MembersInjector(premiumFlowInfoManagerProvider, appDispatcherProvider, setAppDefaultManagerProvider, notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(PdfReaderFragment instance) {
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, premiumFlowInfoManagerProvider.get());
    injectAppDispatcher(instance, appDispatcherProvider.get());
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  /**
   * Each setter writes straight into a package-visible field of PdfReaderFragment. Renaming such a
   * field or making it private breaks the matching assignment here.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment.appDispatcher")
  public static void injectAppDispatcher(PdfReaderFragment instance,
      CoroutineDispatchers appDispatcher) {
    instance.appDispatcher = appDispatcher;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment.setAppDefaultManager")
  public static void injectSetAppDefaultManager(PdfReaderFragment instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(PdfReaderFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
