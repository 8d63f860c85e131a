/*
 * Creates the general options sheet, wires its two callbacks and shows it.
 */
package com.app.sheet;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;

import kotlin.jvm.functions.Function0;

public final class OptionSheetLauncher {
    public static OptionBottomSheet showOptionSheet(FragmentManager fragmentManager, Function1 openFile, Function0 onRequestNotificationPermission) {
        OptionBottomSheet sheet = new OptionBottomSheet();
        sheet.openFile = openFile;
        sheet.onRequestNotificationPermission = onRequestNotificationPermission;
        // The callbacks are set before show, which only schedules the fragment transaction, so
        // they are in place before the sheet's lifecycle starts; the class name serves as the
        // fragment tag.
        sheet.show(fragmentManager, OptionBottomSheet.class.getName());
        return sheet;
    }
}
