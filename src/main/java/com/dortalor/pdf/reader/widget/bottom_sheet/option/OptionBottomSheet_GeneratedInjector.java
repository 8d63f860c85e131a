/*
 * Hilt entry point, installed in the fragment component, whose single method lets generated code
 * inject an OptionBottomSheet fragment's fields from that component.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OptionBottomSheet.class
)
public interface OptionBottomSheet_GeneratedInjector {
  void injectOptionBottomSheet(OptionBottomSheet optionBottomSheet);
}
