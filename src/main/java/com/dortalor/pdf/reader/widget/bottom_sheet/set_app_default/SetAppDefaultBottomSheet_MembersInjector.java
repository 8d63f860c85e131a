/*
 * Injects the single SetAppDefaultManager field of a SetAppDefaultBottomSheet. The provider is
 * kept from construction and queried once per injectMembers call, and the result is written
 * straight into the sheet's field.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default;

import com.dortalor.pdf.reader.utils.SetAppDefaultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SetAppDefaultBottomSheet_MembersInjector implements MembersInjector<SetAppDefaultBottomSheet> {
  private final Provider<SetAppDefaultManager> setAppDefaultManagerProvider;

  public SetAppDefaultBottomSheet_MembersInjector(
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    this.setAppDefaultManagerProvider = setAppDefaultManagerProvider;
  }

  public static MembersInjector<SetAppDefaultBottomSheet> create(
      Provider<SetAppDefaultManager> setAppDefaultManagerProvider) {
    return new SetAppDefaultBottomSheet_MembersInjector(setAppDefaultManagerProvider);
  }

  @Override
  public void injectMembers(SetAppDefaultBottomSheet instance) {
    // get() runs on every call, so two sheets may each receive their own manager unless the
    // binding is scoped.
    injectSetAppDefaultManager(instance, setAppDefaultManagerProvider.get());
  }

  /**
   * Static, so a value can be set without any provider.
   */
  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet.setAppDefaultManager")
  public static void injectSetAppDefaultManager(SetAppDefaultBottomSheet instance,
      SetAppDefaultManager setAppDefaultManager) {
    instance.setAppDefaultManager = setAppDefaultManager;
  }
}
