/*
 * Walks the rating sheet opened from the settings screen twice. The first time, the test touches
 * the star bar at its middle for a rating of 3; the button then reads as feedback and opens
 * FeedbackActivity. The second time, the test taps the button with the stars as the sheet sets
 * them, which takes the review path. Since Robolectric has no Play Store, that path shows up only
 * as a PlayCore log line. Afterwards no activity starts, the sheet is gone, and the rate row is
 * hidden.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.rate;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/**
 * The rating sheet of the settings asks Play for the in-app review on five
 * stars (no Play Store here, so the request fails and the sheet closes as rated), and opens the
 * feedback screen on fewer.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppJobTest {

    @Test
    public void fiveStarsAskForTheReviewFewerOpenFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        idle(2);
        // The settings screen sits inside a NavHostFragment, and its primary navigation fragment
        // is the SettingFragment whose rows are tapped.
        SettingFragment settings = (SettingFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_container)).getChildFragmentManager().getPrimaryNavigationFragment();

        // fewer stars: feedback
        ToolScreens.tap(settings.requireView().findViewById(R.id.itemRate));
        idle(1);
        // The sheet is found by the tag "RatingBottomSheet" in the settings' parent fragment
        // manager. The same tag is used for the absence checks later.
        RatingBottomSheet sheet = (RatingBottomSheet) settings.getParentFragmentManager().findFragmentByTag("RatingBottomSheet");
        ScaleRatingBar stars = sheet.requireDialog().findViewById(R.id.rateContainer);
        // A width of zero means the view was never laid out. Laying it out at 500 by 100 pixels
        // puts the touch below at x = 250, the middle of the bar.
        if (stars.getWidth() == 0) stars.layout(0, 0, 500, 100);
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up share one x position, half the width, and differ only by 50 ms. The test
        // expects this touch to set a rating of 3.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, stars.getWidth() / 2f, 10, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, stars.getWidth() / 2f, 10, 0));
        assertEquals(3f, stars.getRating(), 0f);
        // With fewer than five stars, the action button is labelled with the feedback string.
        assertEquals(app.getString(R.string.feedback), ((android.widget.TextView) sheet.requireDialog().findViewById(R.id.btnRate)).getText().toString());
        ToolScreens.tap(sheet.requireDialog().findViewById(R.id.btnRate));
        idle(1);
        // getNextStartedActivity also removes this intent from the queue. The later assertNull
        // therefore only sees activities started after the feedback screen.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(settings.getParentFragmentManager().findFragmentByTag("RatingBottomSheet"));

        // five stars: the review is requested from Play, then the sheet closes and the row goes
        ToolScreens.tap(settings.requireView().findViewById(R.id.itemRate));
        idle(1);
        DialogFragment five = (DialogFragment) settings.getParentFragmentManager().findFragmentByTag("RatingBottomSheet");
        // The stars of this new sheet are left as it opens them, so the button goes straight to
        // the review request.
        ToolScreens.tap(five.requireDialog().findViewById(R.id.btnRate));
        idle(2);
        // The request is matched by its log message naming this package, which PlayCore writes
        // under its own tag.
        assertTrue("the in-app review asked for", ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("requestInAppReview (" + app.getPackageName() + ")")));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(settings.getParentFragmentManager().findFragmentByTag("RatingBottomSheet"));
        // Once the app counts as rated, the settings hide the rate row.
        assertEquals(View.GONE, settings.requireView().findViewById(R.id.itemRate).getVisibility());
    }
}
