/*
 * Registers DocumentViewModel with Hilt's ViewModel support through two nested modules.
 * BindsModule puts the concrete view model into the ViewModel map in ViewModelComponent. KeyModule
 * adds an entry for the same class key to the key set in ActivityRetainedComponent, which marks
 * the class as a Hilt view model.
 */
package com.dortalor.pdf.reader.presentation.document;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = DocumentViewModel.class
)
public final class DocumentViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private DocumentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is always true.
      return true;
    }
  }
}
