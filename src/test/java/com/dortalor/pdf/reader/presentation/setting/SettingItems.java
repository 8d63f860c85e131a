package com.dortalor.pdf.reader.presentation.setting;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;

import org.robolectric.RuntimeEnvironment;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** What the rows of both settings screens (issue 6, job 6) start, tapped one by one. */
public final class SettingItems {

    private SettingItems() {
    }

    public static void tapEachRow(Fragment settings, NavController nav) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        View view = settings.requireView();
        idle(2);

        ToolScreens.tap(view.findViewById(R.id.itemShareApp));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        ToolScreens.tap(view.findViewById(R.id.itemPrivacy));
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(SettingFragment.URL_PRIVACY_POLICY), privacy.getData());

        ToolScreens.tap(view.findViewById(R.id.itemFeedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ToolScreens.tap(view.findViewById(R.id.itemRate));
        idle(1);
        assertNotNull("the rating sheet", settings.getParentFragmentManager().findFragmentByTag("RatingBottomSheet"));

        // the row shows while the app opens neither PDF nor Word by default
        assertEquals(View.VISIBLE, view.findViewById(R.id.itemSAD).getVisibility());
        ToolScreens.tap(view.findViewById(R.id.itemSAD));
        idle(1);
        assertNotNull("the set-as-default sheet", settings.getChildFragmentManager().findFragmentByTag(SetAppDefaultBottomSheet.TAG));

        ToolScreens.tap(view.findViewById(R.id.itemLanguage));
        idle(1);
        assertEquals(R.id.languageFragment, nav.getCurrentDestination().getId());
    }
}
