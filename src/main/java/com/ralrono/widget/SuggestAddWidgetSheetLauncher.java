/*
 * Builds the suggest-add-widget bottom sheet with its listener and a SCREEN_NAME argument, then
 * shows it under a fixed tag.
 */
package com.ralrono.widget;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet;

public final class SuggestAddWidgetSheetLauncher {

    public static void showSuggestAddWidgetSheet(FragmentManager fragmentManager, String screenName, Function3 listener) {
        SuggestAddWidgetBottomSheet sheet = new SuggestAddWidgetBottomSheet();
        sheet.setOnWidgetSelected(listener);
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_NAME", screenName);
        sheet.setArguments(bundle);

        // Skips showing when state is already saved, where a commit would fail, or when a sheet
        // with this tag already exists, so repeated calls don't stack a second sheet.
        if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag("SuggestAddWidgetBottomSheet") == null) {
            sheet.show(fragmentManager, "SuggestAddWidgetBottomSheet");
        }
    }
}
