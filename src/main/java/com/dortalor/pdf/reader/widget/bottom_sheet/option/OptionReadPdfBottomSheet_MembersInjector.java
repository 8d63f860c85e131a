/*
 * Dagger members injector for OptionReadPdfBottomSheet that fills its notificationPmsManager field
 * with a UiFlags value. The constructor or create stores the provider. injectMembers resolves it
 * and delegates to the static setter, which assigns the field.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option;

import com.app.config.UiFlags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptionReadPdfBottomSheet_MembersInjector implements MembersInjector<OptionReadPdfBottomSheet> {
  // Final and set once; each injectMembers call reads a value from it.
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public OptionReadPdfBottomSheet_MembersInjector(Provider<UiFlags> notificationPmsManagerProvider) {
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<OptionReadPdfBottomSheet> create(
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new OptionReadPdfBottomSheet_MembersInjector(notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(OptionReadPdfBottomSheet instance) {
    // The provider is resolved at injection time, not when the injector is built, so its binding
    // need not be ready until then.
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet.notificationPmsManager")
  public static void injectNotificationPmsManager(OptionReadPdfBottomSheet instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
