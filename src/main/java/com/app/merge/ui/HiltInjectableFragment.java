/*
 * Base fragment that sets up Hilt field injection for SelectMergePdfFragment. On attach it builds
 * a component context wrapper around the host context once, then runs the generated injector once.
 * getContext hands out that wrapper instead of the raw context, and onGetLayoutInflater clones the
 * inflater into a wrapper so inflated views see the same component. The injected flag and the
 * attach check keep injection single and the fragment tied to one activity.
 */
package com.app.merge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectableFragment<VB extends ViewBinding> extends BaseFragment<VB> {
  /**
   * Created on first need and kept for the fragment's lifetime; nothing here clears it.
   */
  private ContextWrapper componentContext;
  /**
   * Read once, when the wrapper is built; when true, getContext returns the wrapper even while the
   * fragment is detached.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  public HiltInjectableFragment(Function3 bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Creates the wrapper only if none exists, so repeated attaches reuse the first one.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, and this returns null like a plain fragment unless
    // the fix is disabled, in which case the wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    // The flag is set before the injector runs, so every later onAttach skips it and injection
    // happens at most once per instance.
    if (!injected) {
      injected = true;
      ((SelectMergePdfFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectSelectMergePdfFragment((SelectMergePdfFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, its activity must be the one now attaching; reattaching to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The wrapper is built before inject so injection happens with the component context in place.
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same wrapper-then-inject steps as the Activity overload, without the activity check.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a component wrapper gives views inflated by this fragment the same
    // component as getContext.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
