package com.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog;
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog_GeneratedInjector;
import com.ralrono.adcallbacks.BaseDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Prepares a BaseDialogFragment subclass for Hilt injection as a QuitMergingDialog.
 * FragmentComponentManager is created once under a lock and supplies the component used to inject
 * the fragment during attach. Before injecting, the host context is wrapped. That wrapper is
 * returned by getContext and placed under the cloned layout inflater, and the view-model factory
 * is routed through Hilt. The injected flag keeps injection to one run even if both attach
 * overloads fire.
 */
public abstract class HiltQuitMergingDialog<B extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {
   private volatile FragmentComponentManager componentManager;
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * Guards only the one-time creation of componentManager.
    */
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      // The first call here builds the manager as a side effect.
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // A detached fragment has no context unless the Hilt context fix is disabled
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Reads the context-fix flag from the same host context the wrapper was built on; before
         // this the flag is false.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The flag set before the call means only the first attach injects. ClassCastException follows
    * if the component does not implement QuitMergingDialog_GeneratedInjector.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((QuitMergingDialog_GeneratedInjector)this.generatedComponent()).injectQuitMergingDialog(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A null wrapper passes. An existing one must resolve to the activity attaching now, or
      // checkState throws with the message below.
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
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
      // Inflated views get a context wrapped around this fragment, so they can reach its
      // component.
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
