/*
 * Starts MainActivity from any Context with a fixed set of extras: the screen being returned from,
 * an optional JobOrFeature, IS_BACK_OTHER_FROM_SCREEN set to true, and NEED_INCREASE_APP_SESSION
 * and BACK_FROM_NEW_ONBOARD both set to false.
 */
package com.app.main;

import android.content.Context;
import android.content.Intent;

import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;

public final class NavigationHelper {
    /**
     * Bit 2 of mask drops backFromScreen and bit 4 drops jobOrFeature, so callers can leave them out. A null
     * context starts nothing.
     */
    public static void startMainActivity(NavigationHelper navigationHelper, Context context, String backFromScreen, JobOrFeature jobOrFeature, int mask) {
        if ((mask & 2) != 0) {
            backFromScreen = null;
        }
        if ((mask & 4) != 0) {
            jobOrFeature = null;
        }
        // Throws on a null helper, before the context is checked.
        navigationHelper.getClass();
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            // An existing MainActivity is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Combined with CLEAR_TOP, activities above an existing MainActivity are closed, and
            // that instance receives the intent through onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("BACK_FROM_SCREEN", backFromScreen);
            intent.putExtra("NEED_INCREASE_APP_SESSION", false);
            intent.putExtra("IS_BACK_OTHER_FROM_SCREEN", true);
            intent.putExtra("BACK_FROM_NEW_ONBOARD", false);
            intent.putExtra("JobOrFeature", jobOrFeature);
            context.startActivity(intent);
        }
    }
}
