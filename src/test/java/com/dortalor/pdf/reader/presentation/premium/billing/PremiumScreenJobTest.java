/*
 * Opens the premium screen on its own, with no store on the device, and checks that it lists
 * purchase packages. Tapping purchase must neither close the screen nor return a success result.
 * settle moves the screen on by sleeping and idling in turns for about a second.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.dortalor.pdf.reader.presentation.ToolScreens;


/** The premium screen as SampleBaseActivity.goToIAPDefault opens it, on a device with no store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PremiumScreenJobTest {

    // idle(), not idleFor: the screen's feature carousel scrolls on every frame.
    private static void settle() throws InterruptedException {
        // Ten rounds of a 100 ms sleep then an idle, about one second, so background work can post
        // back to the main thread.
        for (int k = 0; k < 10; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensWithPackages_purchaseWithoutStoreKeepsScreenAndUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<BillingActivity> controller =
                Robolectric.buildActivity(BillingActivity.class, new Intent(context, BillingActivity.class)).setup();
        settle();
        BillingActivity activity = controller.get();
        RecyclerView packages = activity.findViewById(R.id.rclBillingPackage);
        // The package list is filled even with no store.
        assertTrue(packages.getAdapter().getItemCount() > 0);

        ToolScreens.tap(activity.findViewById(R.id.btnPurchase));
        settle();
        // A purchase that cannot reach a store must not finish the screen.
        assertFalse(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // No result, or a result without the flag, both pass; the default false makes a missing
        // extra count as no purchase.
        assertFalse(result != null && result.getBooleanExtra(BillingActivity.BUNDLE_KEY_PURCHASE_SUCCESS, false));
    }
}
