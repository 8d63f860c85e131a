/*
 * Hilt-enabled base for a bottom sheet dialog: it lazily builds one FragmentComponentManager,
 * wraps the host context with it, and injects the dialog on attach. getContext, the layout
 * inflater and the ViewModel factory all hand out Hilt-aware wrappers, so views and ViewModels
 * created later see the component. Injection needs the wrapper first, so both onAttach overloads
 * call ensureComponentContext before inject.
 */
package com.ralrono.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;
import com.dortalor.pdf.binding.BottomSheetBinding;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseBottomSheetDialog extends BaseBottomSheetDialog<BottomSheetBinding> implements GeneratedComponentManagerHolder {
  /**
   * The cached component manager for this dialog, created once and reused.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock for synchronization when creating {@link #componentManager}.
   */
  private final Object componentManagerLock = new Object();

  /**
   * The {@link Context} wrapping the Base Context with the Hilt's Object ({@link
   * FragmentComponentManager}).
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first built; getContext consults it to decide
   * whether a dialog with no attached context returns null.
   */
  private boolean disableGetContextFix;

  /**
   * Set once this dialog has been injected.
   */
  private boolean injected = false;

  public HiltBaseBottomSheetDialog(Function3 listener) {
    // The three-argument listener is passed straight to the base dialog.
    super(listener);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so concurrent first calls create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a Hilt's Object({@link FragmentComponentManager}).
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the manager is created on first use.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not attached yet: return null unless the getContext fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt can supply ViewModels for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Built once from the base context; later attaches reuse this wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach call in the same lifecycle skips
      // injection.
      injected = true;
      ((SuggestAddWidgetBottomSheet_GeneratedInjector) generatedComponent()).injectSuggestAddWidgetBottomSheet(UnsafeCasts.<SuggestAddWidgetBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the dialog is re-attached to a different activity, since the cached wrapper still
    // points at the first one.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated by this dialog receive the Hilt context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
