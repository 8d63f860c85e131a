/*
 * Hilt entry point installed in the fragment component, whose implementation of
 * injectTabWordListFragment fills the injected members of a TabWordListFragment from the
 * fragment-scoped graph.
 */
package com.dortalor.pdf.reader.presentation.document.tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TabWordListFragment.class
)
public interface TabWordListFragment_GeneratedInjector {
  void injectTabWordListFragment(TabWordListFragment tabWordListFragment);
}
