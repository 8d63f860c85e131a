/*
 * Builds DialogEnterPasswordPrint instances. The document item goes into the fragment arguments
 * under DOCUMENT_ITEM, and the unlock and cancel callbacks are set directly on fields of the
 * dialog.
 */
package com.ralrono.print;

import android.os.Bundle;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint;

import kotlin.jvm.functions.Function0;

public final class DialogEnterPasswordPrintFactory {
   public static DialogEnterPasswordPrint newInstance(DocumentItem documentItem, kotlin.jvm.functions.Function1 onAllPasswordUnLock, Function0 onCancel) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentItem, "documentItem");
      DialogEnterPasswordPrint dialog = new DialogEnterPasswordPrint();
      Bundle bundle = new Bundle();
      bundle.putParcelable("DOCUMENT_ITEM", documentItem);
      dialog.setArguments(bundle);
      // The callbacks are kept only in fields, not in the bundle, so they are not part of the
      // saved arguments.
      dialog.onAllPasswordUnLock = onAllPasswordUnLock;
      dialog.onCancel = onCancel;
      return dialog;
   }

   /**
    * The factory parameter is not read, and onCancel is passed as null.
    */
   public static DialogEnterPasswordPrint newInstanceWithoutCancel(DialogEnterPasswordPrintFactory factory, DocumentItem documentItem, kotlin.jvm.functions.Function1 onAllPasswordUnLock) {
      return newInstance(documentItem, onAllPasswordUnLock, (Function0)null);
   }
}
