/*
 * Base activity that injects itself when its context becomes available. The constructor registers
 * a listener that calls inject(), which runs the generated PrintDocumentActivity injector.
 */
package com.ralrono.print;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.binding.PlainRootBinding;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PrintDocumentActivityBase extends BaseActivity<PlainRootBinding> {
   private boolean injected;

   public PrintDocumentActivityBase() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public void inject() {
      // After the first injection, repeated calls return without doing anything.
      if (!this.injected) {
         this.injected = true;
         ((PrintDocumentActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrintDocumentActivity((PrintDocumentActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
