/*
 * Function0 adapter that calls a PrintSelectionFragment static helper chosen by kind, returning
 * that helper's result.
 */
package com.ralrono.print;

import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class PrintSelectionFunction implements Function0 {
   /**
    * 0 selects handleBackPressed, and every other value selects createPdfFileAdapter.
    */
   public final int kind;
   public final PrintSelectionFragment fragment;

   public PrintSelectionFunction(PrintSelectionFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PrintSelectionFragment.handleBackPressed(this.fragment);
         default:
            return PrintSelectionFragment.createPdfFileAdapter(this.fragment);
      }
   }
}
