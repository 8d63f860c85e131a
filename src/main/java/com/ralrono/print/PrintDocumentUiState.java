/*
 * Immutable UI state for a print document list: a loading flag, a search flag, the item list and a
 * select-all flag. copy builds a new state in which a bit mask chooses which arguments to keep.
 * equals, hashCode and toString cover all four fields.
 */
package com.ralrono.print;

import com.ralrono.effects.HashCombiner;
import com.ralrono.hashing.HashHelper;

import java.util.List;

public final class PrintDocumentUiState {
   public final boolean isLoading;
   public final boolean searchMode;
   public final List listItem;
   public final boolean isInSelectAll;

   public PrintDocumentUiState(boolean isLoading, boolean searchMode, List listItem, boolean isInSelectAll) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItem, "listItem");
      this.isLoading = isLoading;
      this.searchMode = searchMode;
      this.listItem = listItem;
      this.isInSelectAll = isInSelectAll;
   }

   /**
    * Bit 2 keeps the original searchMode and bit 4 the original listItem, while isLoading and
    * isInSelectAll are always copied. For example, mask 4 with searchMode true gives searchMode
    * true and the original list, and mask 6 reproduces the original exactly.
    */
   public static PrintDocumentUiState copy(PrintDocumentUiState original, boolean searchMode, List listItem, int mask) {
      boolean isLoading = original.isLoading;
      if ((mask & 2) != 0) {
         searchMode = original.searchMode;
      }

      if ((mask & 4) != 0) {
         listItem = original.listItem;
      }

      boolean isInSelectAll = original.isInSelectAll;
      original.getClass();
      // The list must be non-null, whether it came from the argument or from the original.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItem, "listItem");
      return new PrintDocumentUiState(isLoading, searchMode, listItem, isInSelectAll);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrintDocumentUiState)) {
         return false;
      } else {
         PrintDocumentUiState that = (PrintDocumentUiState)other;
         boolean loading = that.isLoading;
         if (this.isLoading != loading) {
            return false;
         } else if (this.searchMode != that.searchMode) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.listItem, that.listItem)) {
            return false;
         } else {
            return this.isInSelectAll == that.isInSelectAll;
         }
      }
   }

   @Override
   public final int hashCode() {
      // isLoading's hash times 31 is mixed with searchMode and then listItem through the helper
      // functions, each with 31, and isInSelectAll's hash is added last without a multiplier.
      int result = Boolean.hashCode(this.isLoading) * 31;
      result = HashHelper.mixObject(HashCombiner.mixBoolean(result, 31, this.searchMode), 31, this.listItem);
      return Boolean.hashCode(this.isInSelectAll) + result;
   }

   @Override
   public final String toString() {
      boolean loading = this.isLoading;
      boolean search = this.searchMode;
      List items = this.listItem;
      return "PrintDocumentUiState(isLoading=" + loading + ", searchMode=" + search + ", listItem=" + items + ", isInSelectAll=" + this.isInSelectAll + ")";
   }
}
