/*
 * Exercises SignatureActivity opened from the file feature, using Robolectric's native graphics
 * mode so drawing and image decoding work on real bitmaps. One test draws a single stroke by touch
 * events and saves it. It then checks the returned Signature, its preview image on disk, and the
 * Room row holding the same points. The other picks a colour and a thickness, toggles
 * save-to-device off and on, and checks both choices are still applied.
 */
package com.dortalor.pdf.reader.presentation.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.android.control.DrawView;
import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.global.domain.model.Signature;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Draw a signature on the signature screen and save it (image file and Room row). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawSignatureJobTest {

    @Test
    public void drawAndSaveSignature() throws Exception {
        // Both tests open the screen with the file-feature origin extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra(SignatureActivity.KEY_FROM, SignatureActivity.FROM_FILE_FEATURE);
        ActivityController<SignatureActivity> controller = Robolectric.buildActivity(SignatureActivity.class, intent).setup();
        Activity activity = controller.get();
        idle();
        View drawing = activity.findViewById(R.id.drawingView);
        // The stroke below runs from (10,10) to (40,35), so the view must be laid out larger than
        // 40 pixels each way for every point to land inside it.
        assertTrue(drawing.getWidth() > 40 && drawing.getHeight() > 40);

        // One stroke: down, two moves 10 ms apart, then up at the last point. The undo button
        // becoming enabled shows the stroke was recorded.
        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 25, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 35, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 40, 35, 0));
        assertTrue(activity.findViewById(R.id.btnUndo).isEnabled());

        // Saving finishes asynchronously. The loop allows up to 100 rounds of 100 ms real sleep
        // plus 500 ms of looper time before the finish is asserted.
        ToolScreens.tap(activity.findViewById(R.id.btnDone));
        for (int k = 0; k < 100 && !activity.isFinishing(); k++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Signature signature = shadowOf(activity).getResultIntent().getParcelableExtra(DrawSignatureFragment.SIGNATURE);
        assertNotNull(signature);
        // A loose check that the stored points include a coordinate from the stroke, such as the
        // 30 of the first move.
        assertTrue(signature.getJsonPointF().contains("30"));

        File preview = new File(signature.getPreviewPath());
        assertTrue(preview.isFile());
        assertNotNull(BitmapFactory.decodeFile(preview.getPath()));

        // Reads the Room database directly and expects a SignatureEntity row keyed by the same
        // preview path, with an identical jsonPointF string.
        try (Cursor c = DocumentAppDatabase.INSTANCE.getOpenHelper().getReadableDatabase()
                .query("SELECT * FROM SignatureEntity WHERE previewPath = ?", new Object[]{signature.getPreviewPath()})) {
            assertTrue(c.moveToFirst());
            assertEquals(signature.getJsonPointF(), c.getString(c.getColumnIndexOrThrow("jsonPointF")));
        }
    }

    @Test
    public void theChosenColorAndThicknessStayWhenSaveToDeviceIsToggled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra(SignatureActivity.KEY_FROM, SignatureActivity.FROM_FILE_FEATURE);
        Activity activity = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        idle();
        // The test expects the fourth item of the colour list, index 3 below, to be this colour.
        int blue = Color.parseColor("#2020f0");
        ToolScreens.tap(activity.findViewById(R.id.btnColor));
        idle();
        ToolScreens.tap(((RecyclerView) activity.findViewById(R.id.rvColor)).getChildAt(3));
        ToolScreens.tap(activity.findViewById(R.id.btnThickness));
        idle();
        // the user drags the thickness bar to 40 %
        SeekBar bar = activity.findViewById(R.id.thicknessBar);
        // X lies 40 % along the track between the paddings. For example, width 500 with 20 px
        // padding each side gives 20 + 0.4 × 460 = 204.
        float x = bar.getPaddingLeft() + 0.4f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // The progress after the tap is the thickness the drawing view must later report.
        int thickness = bar.getProgress();
        assertTrue("the bar moved from its 16 %", thickness > 30);

        // each toggle draws the screen again from the view model's state (and is stored: it ends on, as the other test needs)
        toggleSaveToDevice(activity, false);
        toggleSaveToDevice(activity, true);
        // After the two toggles, the drawing's colour and stroke and the colour button's tint must
        // all still match the choices made before.
        DrawView drawing = activity.findViewById(R.id.drawingView);
        assertEquals(blue, drawing.getColor());
        assertEquals(thickness, (int) drawing.getStroke());
        assertEquals(blue, ((ImageView) activity.findViewById(R.id.btnColor)).getImageTintList().getDefaultColor());
    }

    /**
     * Taps the save-to-device control, then polls up to 50 rounds of 100 ms sleep plus 500 ms
     * looper time until the switch shows the wanted state, and asserts it.
     */
    private static void toggleSaveToDevice(Activity activity, boolean on) throws InterruptedException {
        ToolScreens.tap(activity.findViewById(R.id.btnSaveToDevice));
        SwitchCompat toDevice = activity.findViewById(R.id.switcherSaveToDevice);
        for (int k = 0; k < 50 && toDevice.isChecked() != on; k++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(on, toDevice.isChecked());
    }

    /**
     * Advances the main looper by 500 ms of Robolectric time, running every task due by then.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
