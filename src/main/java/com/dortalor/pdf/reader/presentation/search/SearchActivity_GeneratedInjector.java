/*
 * Lets the activity component inject the members of a SearchActivity through Hilt.
 */
package com.dortalor.pdf.reader.presentation.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchActivity_GeneratedInjector {
  /**
   * Called with the activity to fill its injected fields.
   */
  void injectSearchActivity(SearchActivity searchActivity);
}
