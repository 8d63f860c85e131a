/*
 * Dagger members injector for OptionReadOtherBottomSheet that sets its documentActionUtils field.
 * The provider is stored at construction, and create is a static alias for the constructor.
 * injectMembers fetches one value per call and passes it to the static setter.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option;

import com.dortalor.pdf.reader.utils.DocumentActionUtils;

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
public final class OptionReadOtherBottomSheet_MembersInjector implements MembersInjector<OptionReadOtherBottomSheet> {
  private final Provider<DocumentActionUtils> documentActionUtilsProvider;

  public OptionReadOtherBottomSheet_MembersInjector(
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    this.documentActionUtilsProvider = documentActionUtilsProvider;
  }

  public static MembersInjector<OptionReadOtherBottomSheet> create(
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    return new OptionReadOtherBottomSheet_MembersInjector(documentActionUtilsProvider);
  }

  @Override
  public void injectMembers(OptionReadOtherBottomSheet instance) {
    // This runs on each injection, so injecting the same sheet twice fetches the dependency twice
    // and overwrites the field.
    injectDocumentActionUtils(instance, documentActionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet.documentActionUtils")
  public static void injectDocumentActionUtils(OptionReadOtherBottomSheet instance,
      DocumentActionUtils documentActionUtils) {
    // Writes the field directly, with no null check.
    instance.documentActionUtils = documentActionUtils;
  }
}
