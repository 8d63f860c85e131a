package com.dortalor.pdf.reader.widget.bottom_sheet.rate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for RatingBottomSheet. It has no injected fields, so injection only attaches it to
 * the fragment component.
 */
@OriginatingElement(
    topLevelClass = RatingBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RatingBottomSheet_GeneratedInjector {
  void injectRatingBottomSheet(RatingBottomSheet ratingBottomSheet);
}
