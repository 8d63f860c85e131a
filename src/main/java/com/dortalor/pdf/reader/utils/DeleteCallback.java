package com.dortalor.pdf.reader.utils;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Receives a path and a deleted flag for each file handled by DocumentActionUtils.deleteDocument;
 * the path is not read. The first true call deletes the whole items list through
 * deleteDocumentBlocking and then runs onConfirm. Later true calls do nothing, and every false
 * call runs onCancel.
 */
public final class DeleteCallback implements Function2 {
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final DocumentActionUtils documentActions;
   public final ArrayList items;
   /**
    * compareAndSet on this flag keeps the first-success work to one run, even if calls come from
    * several threads.
    */
   private final AtomicBoolean confirmed = new AtomicBoolean(false);

   public DeleteCallback(Function0 onConfirm, Function0 onCancel, DocumentActionUtils documentActions, ArrayList items) {
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.documentActions = documentActions;
      this.items = items;
   }

   @Override
   public final Object invoke(Object path, Object deleted) {
      boolean isDeleted = (Boolean) deleted;
      if (isDeleted) {
         // This is called once per successfully deleted file; the whole items list is handled only on the first.
         if (confirmed.compareAndSet(false, true)) {
            DeleteDocumentActionKt.deleteDocumentBlocking(documentActions, items);
            onConfirm.invoke();
         }
      } else {
         onCancel.invoke();
      }
      return Unit.INSTANCE;
   }
}
