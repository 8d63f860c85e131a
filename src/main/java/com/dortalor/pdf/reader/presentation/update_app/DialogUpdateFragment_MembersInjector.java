/*
 * Fills DialogUpdateFragment's notificationPmsManager field with a UiFlags value. injectMembers
 * takes one value from the stored provider per call and passes it to the static
 * injectNotificationPmsManager, which assigns the field directly. Because of that direct
 * assignment, the field cannot be private.
 */
package com.dortalor.pdf.reader.presentation.update_app;

import com.app.config.UiFlags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DialogUpdateFragment_MembersInjector implements MembersInjector<DialogUpdateFragment> {
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public DialogUpdateFragment_MembersInjector(
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<DialogUpdateFragment> create(
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new DialogUpdateFragment_MembersInjector(notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(DialogUpdateFragment instance) {
    // A fresh provider lookup happens on each injection, so injecting two fragments asks the
    // provider twice.
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  /**
   * The signature string names the field this method writes and must match the field's actual
   * class and name.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(DialogUpdateFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
