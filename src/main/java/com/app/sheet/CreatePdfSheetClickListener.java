/*
 * Click handler for the first create-PDF sheet. The clicked value v is ignored, and actionId alone
 * picks the callback: 0 image, 1 text, 2 Word, 3 scan, 4 Excel, 5 PowerPoint, and any other id
 * merge. Every branch runs the sheet's callback first, then dismisses the sheet with state loss
 * allowed, and returns Unit.
 */
package com.app.sheet;

import kotlin.Unit;
import com.app.functions.ValueHandler;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet;

// Click handler that runs the chosen option and closes the sheet.
public final class CreatePdfSheetClickListener implements ValueHandler {
   public final int actionId;
   public final CreatePdfBottomSheet sheet;

   public CreatePdfSheetClickListener(CreatePdfBottomSheet sheet, int actionId) {
      this.actionId = actionId;
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object v) {
      switch (actionId) {
         case 0:
            sheet.onImageToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 1:
            sheet.onTextToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 2:
            sheet.onWordToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 3:
            sheet.onScanToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 4:
            sheet.onExcelToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
         case 5:
            sheet.onPptToPdf.invoke();
            sheet.dismissAllowingStateLoss();
            return Unit.INSTANCE;
      // Any id outside 0 to 5 lands here, negatives included; an id of 9, for example, starts a
      // merge.
      default:
         sheet.onMergePdf.invoke();
         sheet.dismissAllowingStateLoss();
         return Unit.INSTANCE;
      }
   }
}
