package com.app.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


/**
 * Two independent boolean flags. Both are false until set.
 */
public final class PrintFlags {
    public boolean enabled;
    public boolean visible;

    /** Rating state of this session: a finished flow asks for a rate, blocked stops them. */
    public boolean shouldShowRate;
    public boolean isRated;
    public boolean isRateBlocked;
    public boolean isRateEnabled;

    /**
     * Shows the rating sheet (built by the fragment manager's factory, as the sheet lives with the
     * screens) unless rating is blocked; the pending ask is then spent for this session.
     */
    public void showRateDialog(FragmentManager fragmentManager) {
        if (isRateBlocked) return;
        Fragment sheet = fragmentManager.getFragmentFactory().instantiate(
                PrintFlags.class.getClassLoader(), RATING_SHEET);
        ((DialogFragment) sheet).show(fragmentManager, "RatingBottomSheet");
        shouldShowRate = false;
    }

    private static final String RATING_SHEET =
            "com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet";
}
