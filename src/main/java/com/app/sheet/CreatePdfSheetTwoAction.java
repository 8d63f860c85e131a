/*
 * Holds the actions for the second create-PDF sheet, chosen by actionId. Ids 0, 1, 2, 4, 5 and 6
 * each run a conversion callback and then dismiss the sheet. Id 3 builds a transparent ad view and
 * returns it. Any other id hides the ads container. Every branch returns Unit except id 3, which
 * returns the View, so callers must handle both result types.
 */
package com.app.sheet;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import com.dortalor.pdf.binding.ProgressTextBinding;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet2;

import kotlin.jvm.functions.Function0;

// Runs one of the sheet's no-argument actions, chosen by actionId.
public final class CreatePdfSheetTwoAction implements Function0 {
   public final int actionId;
   public final CreatePdfBottomSheet2 sheet;

   public CreatePdfSheetTwoAction(CreatePdfBottomSheet2 sheet, int actionId) {
      this.actionId = actionId;
      this.sheet = sheet;
   }

   @Override
   public final Object invoke() {
      // These ids do not follow CreatePdfSheetClickListener: here 0 is Excel and 2 is image.
      // CreatePdfSheetTwoClickListener converts its own click ids into these.
      switch (actionId) {
         case 0:
            sheet.onExcelToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 1:
            sheet.onTextToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 2:
            sheet.onImageToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 3: {
            Context context = sheet.requireContext();
            View view = new IkmWidgetAdView(context);
            // Colour int 0 has zero alpha, so it is the same fully transparent value that the
            // other action class passes as Color.TRANSPARENT.
            view.setBackgroundColor(0);
            return view;
         }
         case 4:
            sheet.onScanToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 5:
            sheet.onPptToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 6:
            sheet.onWordToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
      default: {
         // This cast assumes the sheet's binding is a ProgressTextBinding; any other binding type
         // makes it throw ClassCastException.
         View flContainerAds = ((ProgressTextBinding) sheet.getBinding()).flContainerAds;
         if (flContainerAds.getVisibility() != View.GONE) {
            flContainerAds.setVisibility(View.GONE);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
