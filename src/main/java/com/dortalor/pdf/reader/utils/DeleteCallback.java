package com.dortalor.pdf.reader.utils;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Receives a path and whether it was deleted. True runs the deleteDocument block over all items
 * and then onConfirm. False calls onCancel.
 */
public final class DeleteCallback implements Function2 {
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final DocumentActionUtils documentActions;
   public final ArrayList items;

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
         // This runs once per successfully deleted file, each time with the whole items list.
         DeleteDocumentActionKt.deleteDocumentBlocking(documentActions, items);
         onConfirm.invoke();
      } else {
         onCancel.invoke();
      }
      return Unit.INSTANCE;
   }
}
