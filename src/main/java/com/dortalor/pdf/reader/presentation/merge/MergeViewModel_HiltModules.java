/*
 * Registers MergeViewModel with Hilt's view model lookup through two nested Dagger modules.
 * BindsModule, in the view model component, maps the class key to the bound instance. KeyModule,
 * in the activity-retained component, adds the same class key to the key set.
 */
package com.dortalor.pdf.reader.presentation.merge;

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

@OriginatingElement(
    topLevelClass = MergeViewModel.class
)
@SuppressWarnings("ClassNameShadowing")
public final class MergeViewModel_HiltModules {
  private MergeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The LazyClassKey here must name the same class as the one in KeyModule, or the key set and
     * the instance map fall out of step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MergeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MergeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MergeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true, so the entry only marks that the class key is present.
      return true;
    }
  }
}
