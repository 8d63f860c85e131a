/*
 * PrintState holding one non-null DocumentItem. equals, hashCode and toString depend only on that
 * item, compared through areEqual.
 */
package com.ralrono.print;

import com.dortalor.global.data.domain.model.DocumentItem;

public final class PrintLocked implements PrintState {
   public final DocumentItem documentItem;

   public PrintLocked(DocumentItem documentItem) {
      // Null is rejected here, so hashCode can call documentItem.hashCode() directly.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentItem, "documentItem");
      this.documentItem = documentItem;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrintLocked)) {
         return false;
      } else {
         PrintLocked that = (PrintLocked)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.documentItem, that.documentItem)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.documentItem.hashCode();
   }

   @Override
   public final String toString() {
      return "PrintLocked(documentItem=" + this.documentItem + ")";
   }
}
