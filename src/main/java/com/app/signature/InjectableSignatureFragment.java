/*
 * Hilt base for the signature document fragment, with no component manager of its own. inject
 * casts this to GeneratedComponentManagerHolder and takes the component from it, so the concrete
 * subclass must implement that interface or injection throws ClassCastException. Otherwise it
 * follows the usual pattern: wrap the base context once, inject once per instance on attach, and
 * clone the layout inflater with a component wrapper. getContext returns the wrapper, or null when
 * there is no base context.
 */
package com.app.signature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * VB is passed unchanged to BaseFragment as the view-binding type.
 */
public abstract class InjectableSignatureFragment<VB extends ViewBinding> extends BaseFragment<VB> {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;

   public InjectableSignatureFragment(Function3 args) {
      super(args);
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is read only once, with the first wrapper, and later decides whether
         // getContext may return that wrapper after the base context is gone.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // With no base context, null is returned unless the flag disabled the fix; then the wrapper
      // from an earlier attach is reused.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Setting the flag first makes later onAttach calls skip injection, even when this call
         // fails.
         this.injected = true;
         ((SignatureDocumentFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignatureDocumentFragment((SignatureDocumentFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Re-attaching to a different activity than the one the wrapper belongs to fails the state
      // check and throws.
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
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the cloned inflater receive the component wrapper instead of the
      // plain context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
