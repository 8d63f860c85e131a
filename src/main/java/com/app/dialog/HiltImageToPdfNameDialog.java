/*
 * Adds Hilt context wrapping and one-time injection to BaseSetNameDialog so it can be injected as
 * an ImageToPDFNameDialog. It keeps no component manager of its own: inject asks this object, cast
 * to GeneratedComponentManagerHolder, for its component. The attach callbacks wrap the host
 * context once and inject once, and getContext and the cloned inflater hand out that wrapper.
 */
package com.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.ImageToPDFNameDialog;
import com.dortalor.pdf.reader.widget.dialog.ImageToPDFNameDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltImageToPdfNameDialog extends BaseSetNameDialog {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;

   @Override
   public Context getContext() {
      // A detached fragment has no context unless the Hilt context fix is disabled
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.ensureComponentContext2();
      return this.componentContext;
   }

   public final void ensureComponentContext2() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Both values come from the same host context and are set together, once per instance.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Overrides the base inject. The flag is set first, so repeat calls from either onAttach
    * overload do nothing. If this object is not a GeneratedComponentManagerHolder, or its
    * component is not an ImageToPDFNameDialog_GeneratedInjector, a cast fails with
    * ClassCastException.
    */
   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ImageToPDFNameDialog_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this))
               .generatedComponent())
            .injectImageToPDFNameDialog(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A first attach has no wrapper yet and passes; any later attach must come from the activity
      // the wrapper was built on.
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext2();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      // There is no activity check on this path, and ensureComponentContext2 builds a wrapper only
      // if none exists yet.
      super.onAttach(context);
      this.ensureComponentContext2();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
