/*
 * Base fragment that connects a print selection fragment to Hilt without keeping its own component
 * manager. Its context and layout inflater are wrapped around the base context. Both onAttach
 * overloads create that wrapper before calling inject, and a second attach to a different activity
 * fails a precondition.
 */
package com.ralrono.print;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PrintSelectionFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected;

   /**
    * The function argument is passed straight to BaseFragment.
    */
   public PrintSelectionFragmentBase(Function3 args) {
      super(args);
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null while there is no base context, unless disableGetContextFix is set, in which
      // case it falls through to the wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   /**
    * The cast to GeneratedComponentManagerHolder requires the runtime object to implement that
    * interface, which this class does not declare itself.
    */
   @Override
   public void inject() {
      // Guard: the first call injects, and later calls, such as the second onAttach path, do
      // nothing.
      if (!this.injected) {
         this.injected = true;
         ((PrintSelectionFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrintSelectionFragment((PrintSelectionFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Only a wrapper tied to another activity fails the check; the first attach has no wrapper
      // yet.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment receive a context that wraps the Hilt component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
