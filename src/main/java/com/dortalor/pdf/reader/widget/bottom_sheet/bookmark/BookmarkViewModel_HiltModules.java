/*
 * Hilt modules that register BookmarkViewModel in the view model map. KeyModule, installed in the
 * activity-retained component, adds the class to the key set. BindsModule, in the view model
 * component, binds the injected instance as a ViewModel under the same class key.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.bookmark;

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
    topLevelClass = BookmarkViewModel.class
)
public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookmarkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the value is a constant marker.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel type so the map lookup by class key
     * returns it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BookmarkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookmarkViewModel vm);
  }
}
