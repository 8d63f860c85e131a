/*
 * Factory for the key-set marker of BookmarkViewModel. get() and provide() both delegate to
 * KeyModule.provide, which returns true.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.bookmark;

import com.zalratec.bookmark.BookmarkViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a shared instance held in BookmarkViewModelKeyModule rather than building a new one.
    // The factory has no fields, so sharing it does not change its results.
    return BookmarkViewModelKeyModule.keyModuleFactory;
  }

  public static boolean provide() {
    return BookmarkViewModel_HiltModules.KeyModule.provide();
  }
}
