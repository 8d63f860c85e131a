/*
 * Value object implementing PrintAction that wraps one DocumentItem. Equality, hashCode and
 * toString all depend on that single field.
 */
package com.ralrono.print;

import com.dortalor.global.data.domain.model.DocumentItem;

public final class CheckPasswordSuccess implements PrintAction {
   public final DocumentItem documentItem;

   public CheckPasswordSuccess(DocumentItem documentItem) {
      this.documentItem = documentItem;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CheckPasswordSuccess)) {
         return false;
      } else {
         CheckPasswordSuccess that = (CheckPasswordSuccess)other;
         // areEqual compares with equals and treats two nulls as equal.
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
      return "CheckPassWordSuccess(documentItem=" + this.documentItem + ")";
   }
}
