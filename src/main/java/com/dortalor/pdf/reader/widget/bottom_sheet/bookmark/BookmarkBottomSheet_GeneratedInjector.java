/*
 * Hilt entry point, installed in the fragment component, whose single method lets generated code
 * inject a BookmarkBottomSheet fragment's fields from that component.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.bookmark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BookmarkBottomSheet.class
)
public interface BookmarkBottomSheet_GeneratedInjector {
  void injectBookmarkBottomSheet(BookmarkBottomSheet bookmarkBottomSheet);
}
