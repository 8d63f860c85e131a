/*
 * Entry point, installed in the fragment component, through which that component fills in the
 * injected fields of a given Home2Fragment instance in place.
 */
package com.dortalor.pdf.reader.presentation.home_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = Home2Fragment.class
)
public interface Home2Fragment_GeneratedInjector {
  void injectHome2Fragment(Home2Fragment home2Fragment);
}
