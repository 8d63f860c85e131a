/*
 * Dagger members injector for DialogWelcomeBackFragment. It holds a Provider of UiFlags, and each
 * injectMembers call asks that provider for a value and writes it straight into the fragment's
 * notificationPmsManager field through the static helper. The field must stay visible to this
 * package, because the helper assigns it directly.
 */
package com.dortalor.pdf.reader.presentation.welcome_back;

import com.app.config.UiFlags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DialogWelcomeBackFragment_MembersInjector implements MembersInjector<DialogWelcomeBackFragment> {
  private final Provider<UiFlags> notificationPmsManagerProvider;

  public DialogWelcomeBackFragment_MembersInjector(
      Provider<UiFlags> notificationPmsManagerProvider) {
    this.notificationPmsManagerProvider = notificationPmsManagerProvider;
  }

  public static MembersInjector<DialogWelcomeBackFragment> create(
      Provider<UiFlags> notificationPmsManagerProvider) {
    return new DialogWelcomeBackFragment_MembersInjector(notificationPmsManagerProvider);
  }

  @Override
  public void injectMembers(DialogWelcomeBackFragment instance) {
    injectNotificationPmsManager(instance, notificationPmsManagerProvider.get());
  }

  /**
   * Static, so the field can be set from a value already in hand without building an injector; the
   * annotation names the field it writes.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment.notificationPmsManager")
  public static void injectNotificationPmsManager(DialogWelcomeBackFragment instance,
      UiFlags notificationPmsManager) {
    instance.notificationPmsManager = notificationPmsManager;
  }
}
