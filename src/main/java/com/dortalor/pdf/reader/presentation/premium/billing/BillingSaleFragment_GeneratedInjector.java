/*
 * Lets Hilt's fragment-level component inject BillingSaleFragment: the component implements this
 * interface, and calling the method below fills in the fragment's injected members.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = BillingSaleFragment.class
)
@GeneratedEntryPoint
public interface BillingSaleFragment_GeneratedInjector {
  void injectBillingSaleFragment(BillingSaleFragment billingSaleFragment);
}
