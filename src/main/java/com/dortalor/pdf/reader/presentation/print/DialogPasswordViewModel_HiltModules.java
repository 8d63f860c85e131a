/*
 * Registers DialogPasswordViewModel with Hilt's view-model support in two halves. One module binds
 * the class into the view-model map of the ViewModelComponent. The other adds its class key to the
 * key set in the ActivityRetainedComponent, so Hilt knows this view model can be created.
 */
package com.dortalor.pdf.reader.presentation.print;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = DialogPasswordViewModel.class)
public final class DialogPasswordViewModel_HiltModules {
  private DialogPasswordViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: Dagger routes requests for this map entry, keyed lazily by
     * class, to the view model's injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DialogPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DialogPasswordViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set matters; the value true carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DialogPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
