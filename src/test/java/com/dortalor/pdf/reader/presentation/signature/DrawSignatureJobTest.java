package com.dortalor.pdf.reader.presentation.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra(SignatureActivity.KEY_FROM, SignatureActivity.FROM_FILE_FEATURE);
        ActivityController<SignatureActivity> controller = Robolectric.buildActivity(SignatureActivity.class, intent).setup();
        Activity activity = controller.get();
        idle();
        View drawing = activity.findViewById(R.id.drawingView);
        assertTrue(drawing.getWidth() > 40 && drawing.getHeight() > 40);

        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 25, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 35, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 40, 35, 0));
        assertTrue(activity.findViewById(R.id.btnUndo).isEnabled());

        ToolScreens.tap(activity.findViewById(R.id.btnDone));
        for (int k = 0; k < 100 && !activity.isFinishing(); k++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Signature signature = shadowOf(activity).getResultIntent().getParcelableExtra(DrawSignatureFragment.SIGNATURE);
        assertNotNull(signature);
        assertTrue(signature.getJsonPointF().contains("30"));

        File preview = new File(signature.getPreviewPath());
        assertTrue(preview.isFile());
        assertNotNull(BitmapFactory.decodeFile(preview.getPath()));

        try (Cursor c = DocumentAppDatabase.INSTANCE.getOpenHelper().getReadableDatabase()
                .query("SELECT * FROM SignatureEntity WHERE previewPath = ?", new Object[]{signature.getPreviewPath()})) {
            assertTrue(c.moveToFirst());
            assertEquals(signature.getJsonPointF(), c.getString(c.getColumnIndexOrThrow("jsonPointF")));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
