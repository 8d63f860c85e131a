/*
 * Holds two no-argument actions for the first create-PDF sheet, chosen by actionId. Id 0 builds a
 * widget ad view with a transparent background and returns that view. Any other id hides the
 * sheet's ads container and returns Unit.
 */
package com.app.sheet;

import android.graphics.Color;
import android.view.View;

import kotlin.Unit;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet;

import kotlin.jvm.functions.Function0;

// Runs one of the sheet's no-argument actions, chosen by actionId.
public final class CreatePdfSheetAction implements Function0 {
   public final int actionId;
   public final CreatePdfBottomSheet sheet;

   public CreatePdfSheetAction(CreatePdfBottomSheet sheet, int actionId) {
      this.actionId = actionId;
      this.sheet = sheet;
   }

   @Override
   public final Object invoke() {
      switch (actionId) {
         case 0: {
            View view = new IkmWidgetAdView(sheet.requireContext());
            view.setBackgroundColor(Color.TRANSPARENT);
            return view;
         }
      default: {
         View flContainerAds = sheet.getBinding().flContainerAds;
         // Any id other than 0, such as 1 or -5, ends here; the visibility check skips the
         // setVisibility call when the container is already GONE.
         if (flContainerAds.getVisibility() != View.GONE) {
            flContainerAds.setVisibility(View.GONE);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
