/*
 * Dagger members injector for OptionBottomSheet that sets its single notificationPmsManager field,
 * typed as UiFlags, from a provider. injectMembers asks the provider once per call and passes the
 * result to the static setter, which writes the field.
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
public final class OptionBottomSheet_MembersInjector implements MembersInjector<OptionBottomSheet> {
  // Supplies the UiFlags value that is written into notificationPmsManager. The annotation string
  // on the setter must match that field's full name.
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public OptionBottomSheet_MembersInjector(Provider<UiFlags> notificationPmsManagerProvider) {
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<OptionBottomSheet> create(
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new OptionBottomSheet_MembersInjector(notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(OptionBottomSheet instance) {
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet.notificationPmsManager")
  public static void injectNotificationPmsManager(OptionBottomSheet instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
