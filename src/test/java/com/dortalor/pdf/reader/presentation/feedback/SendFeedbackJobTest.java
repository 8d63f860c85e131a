/*
 * Checks the feedback screen's send button and the mail intent it builds. With text typed but no
 * topic chip picked, a tap on send disables the button and starts nothing. Once the crash chip is
 * picked, a tap starts a chooser that wraps an ACTION_SEND intent. The test checks that intent's
 * recipient, subject prefix and body layout.
 */
package com.dortalor.pdf.reader.presentation.feedback;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/**
 * The feedback screen (as settings and the rating sheet start it) sends nothing
 * while no topic is picked, then hands the topics and the text to an e-mail app.
 */
@RunWith(RobolectricTestRunner.class)
public class SendFeedbackJobTest {

    @Test
    public void feedbackGoesByMailOnlyOnceATopicIsPicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is started straight from an explicit intent; no home or settings screen is
        // built.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();
        idle(1);
        EditText input = activity.findViewById(R.id.inputFeedback);
        input.setText("The search misses files");

        // no topic picked: the message is refused
        ToolScreens.tap(activity.findViewById(R.id.btnFeedback));
        idle(1);
        // The button is disabled after the refused tap, so the next send can only happen once a
        // topic has been picked.
        assertFalse(activity.findViewById(R.id.btnFeedback).isEnabled());
        // Activity starts are recorded on the application's shadow, so null here means nothing at
        // all was launched.
        assertNull(shadowOf(app).getNextStartedActivity());

        Chip crash = activity.findViewById(R.id.chipCrash);
        ToolScreens.tap(crash);
        idle(1);
        ToolScreens.tap(activity.findViewById(R.id.btnFeedback));
        idle(1);

        // Only one intent is expected after the second tap, so the first one recorded is the
        // chooser.
        Intent sent = shadowOf(app).getNextStartedActivity();
        // no mail app here: the plain-text chooser carries the same message
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent mail = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message goes to exactly one fixed recipient address.
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject begins with the trimmed app name and " - "; whatever follows is not checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.app_name).trim() + " - "));
        // The body starts with "Content:", then the picked chip's text after "#", then a blank
        // line, then the typed text and a newline. The full body is the failure message, so a
        // mismatch shows what was actually sent.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT),
                mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Content:\n#" + crash.getText() + "\n\nThe search misses files\n"));
    }
}
