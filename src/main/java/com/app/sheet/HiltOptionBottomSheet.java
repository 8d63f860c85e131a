/*
 * Adds Hilt support to the option bottom sheet. It wraps the fragment context in a component
 * context, creates one FragmentComponentManager on first use, and injects the OptionBottomSheet
 * subclass once. On attach, the order is: call super, check the activity, create the wrapper, then
 * inject. Injection asks the manager for its component, so the manager must be available by then.
 * getContext and the layout inflater both hand out the wrapped context, and the view-model factory
 * is passed through Hilt's fragment factory.
 */
package com.app.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOptionBottomSheet extends BaseBottomSheetDialog<com.dortalor.pdf.reader.databinding.BottomSheetOptionBinding> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * volatile lets a thread that skips the lock in componentManager see a fully constructed
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public HiltOptionBottomSheet(Function3 args) {
      super(args);
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked check avoids locking once the manager exists, and the
      // locked check stops two threads from both creating one.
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

   /**
    * Public and not final, so a subclass can supply a different manager; it is called at most once
    * per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // When the fragment has no base context, null is returned, unless the flag read during first
      // initialisation disabled the fix; in that case the existing wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is read only once, together with the first wrapper, so later context changes
         // do not update it.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      // The flag is set before the injector runs, so a second onAttach never injects again, even
      // if the first injection threw.
      if (!this.injected) {
         this.injected = true;
         ((OptionBottomSheet_GeneratedInjector)this.generatedComponent()).injectOptionBottomSheet((OptionBottomSheet) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws when a sheet that already has a wrapper is attached to a different activity, so a
      // retained instance cannot keep a stale component context.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle b) {
      LayoutInflater inflater = super.onGetLayoutInflater(b);
      // The cloned inflater carries a component wrapper, so views inflated through it receive the
      // Hilt context instead of the plain one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
