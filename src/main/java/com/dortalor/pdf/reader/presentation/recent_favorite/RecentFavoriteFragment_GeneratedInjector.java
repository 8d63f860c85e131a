/*
 * Declares the Hilt entry point in the fragment component through which a RecentFavoriteFragment
 * instance receives its field injection.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentFavoriteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecentFavoriteFragment_GeneratedInjector {
  void injectRecentFavoriteFragment(RecentFavoriteFragment recentFavoriteFragment);
}
