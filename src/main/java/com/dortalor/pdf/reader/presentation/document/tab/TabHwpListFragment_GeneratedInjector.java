/*
 * Hilt entry point installed in the fragment component, which implements injectTabHwpListFragment
 * so a TabHwpListFragment's injected members are filled from the fragment-scoped graph.
 */
package com.dortalor.pdf.reader.presentation.document.tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TabHwpListFragment.class
)
public interface TabHwpListFragment_GeneratedInjector {
  void injectTabHwpListFragment(TabHwpListFragment tabHwpListFragment);
}
