/*
 * Declares a Hilt entry point installed in the fragment-scoped component. Its one method lets that
 * component inject the fields of a SetAppDefaultBottomSheet.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetAppDefaultBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetAppDefaultBottomSheet_GeneratedInjector {
  void injectSetAppDefaultBottomSheet(SetAppDefaultBottomSheet setAppDefaultBottomSheet);
}
