/*
 * Base activity that runs dependency injection once its context becomes available, through an
 * InjectListener registered in the constructor. inject() casts this activity to its generated
 * component holder and injects it as an ExitActivity.
 */
package com.ralrono.exit;

import com.dortalor.pdf.binding.BaseExitImageBinding;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.exit.ExitActivity;
import com.dortalor.pdf.reader.presentation.exit.ExitActivity_GeneratedInjector;
import com.dortalor.pdf.reader.bridge.InjectListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltExitActivityBase extends BaseActivity<BaseExitImageBinding> {
   private boolean injected;

   public HiltExitActivityBase() {
      this.addOnContextAvailableListener(new InjectListener((ExitActivity)this, 11));
   }

   @Override
   public void inject() {
      // Guard flag: the first call injects, and any later call returns at once.
      if (!this.injected) {
         this.injected = true;
         ((ExitActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectExitActivity((ExitActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
