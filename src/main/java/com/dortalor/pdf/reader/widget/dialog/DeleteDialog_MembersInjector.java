/*
 * Injects the DocumentActionUtils field of a DeleteDialog. The provider stored at construction is
 * queried once per injectMembers call, and a static setter assigns the result directly to the
 * dialog's field.
 */
package com.dortalor.pdf.reader.widget.dialog;

import com.dortalor.pdf.reader.utils.DocumentActionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeleteDialog_MembersInjector implements MembersInjector<DeleteDialog> {
  private final Provider<DocumentActionUtils> documentActionUtilsProvider;

  public DeleteDialog_MembersInjector(Provider<DocumentActionUtils> documentActionUtilsProvider) {
    this.documentActionUtilsProvider = documentActionUtilsProvider;
  }

  public static MembersInjector<DeleteDialog> create(
      Provider<DocumentActionUtils> documentActionUtilsProvider) {
    return new DeleteDialog_MembersInjector(documentActionUtilsProvider);
  }

  @Override
  public void injectMembers(DeleteDialog instance) {
    // get() runs on every injection; whether dialogs share one DocumentActionUtils depends on how
    // its binding is scoped.
    injectDocumentActionUtils(instance, documentActionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.dialog.DeleteDialog.documentActionUtils")
  public static void injectDocumentActionUtils(DeleteDialog instance,
      DocumentActionUtils documentActionUtils) {
    instance.documentActionUtils = documentActionUtils;
  }
}
