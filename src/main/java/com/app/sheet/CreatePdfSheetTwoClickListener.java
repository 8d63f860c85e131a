/*
 * Turns click ids into CreatePdfSheetTwoAction ids and passes each action to the sheet's
 * performAction instead of invoking it directly. The clicked value v is ignored.
 */
package com.app.sheet;

import kotlin.Unit;
import com.app.functions.ValueHandler;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet2;

// Click handler that hands the chosen option to the sheet.
public final class CreatePdfSheetTwoClickListener implements ValueHandler {
   public final int actionId;
   public final CreatePdfBottomSheet2 sheet;

   public CreatePdfSheetTwoClickListener(CreatePdfBottomSheet2 sheet, int actionId) {
      this.actionId = actionId;
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object v) {
      // Mapping: click 0 to action 2 (image), 1 to 1 (text), 2 to 4 (scan), 3 to 0 (Excel), 4 to 6
      // (Word), and any other click to 5 (PowerPoint). Action 3 (ad view) and the hide-ads branch
      // are never chosen from this class.
      switch (actionId) {
         case 0:
            sheet.performAction(new CreatePdfSheetTwoAction(sheet, 2));
            return Unit.INSTANCE;
         case 1:
            sheet.performAction(new CreatePdfSheetTwoAction(sheet, 1));
            return Unit.INSTANCE;
         case 2:
            sheet.performAction(new CreatePdfSheetTwoAction(sheet, 4));
            return Unit.INSTANCE;
         case 3:
            sheet.performAction(new CreatePdfSheetTwoAction(sheet, 0));
            return Unit.INSTANCE;
         case 4:
            sheet.performAction(new CreatePdfSheetTwoAction(sheet, 6));
            return Unit.INSTANCE;
      default:
         sheet.performAction(new CreatePdfSheetTwoAction(sheet, 5));
         return Unit.INSTANCE;
      }
   }
}
