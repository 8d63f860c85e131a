/*
 * Declares a Hilt entry point installed in the fragment-scoped component. Its one method lets that
 * component inject the fields of a SuggestAddWidgetBottomSheet.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuggestAddWidgetBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuggestAddWidgetBottomSheet_GeneratedInjector {
  void injectSuggestAddWidgetBottomSheet(SuggestAddWidgetBottomSheet suggestAddWidgetBottomSheet);
}
