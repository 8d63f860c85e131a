/*
 * Creates a new rating sheet, attaches the onRated callback and shows it under a fixed tag.
 */
package com.app.rate;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet;

import kotlin.jvm.functions.Function0;

public final class RatingLauncher {
    public static void show(FragmentManager fragmentManager, Function0 onRated) {
        // Fails before any sheet is built when onRated is null.
        Intrinsics.checkNotNullParameter(onRated, "onRated");
        RatingBottomSheet ratingBottomSheet = new RatingBottomSheet();
        ratingBottomSheet.setOnRated(onRated);
        // The fixed tag lets the fragment manager find this sheet again by name.
        ratingBottomSheet.show(fragmentManager, "RatingBottomSheet");
    }
}
