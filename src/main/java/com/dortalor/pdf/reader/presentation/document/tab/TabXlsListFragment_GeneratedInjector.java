/*
 * Hilt entry point for the fragment component: it implements injectTabXlsListFragment, which fills
 * a TabXlsListFragment's injected members from the fragment-scoped dependency graph.
 */
package com.dortalor.pdf.reader.presentation.document.tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TabXlsListFragment.class
)
public interface TabXlsListFragment_GeneratedInjector {
  void injectTabXlsListFragment(TabXlsListFragment tabXlsListFragment);
}
