/*
 * Opens the sale-offer screen with no store and checks that its description is filled and that
 * purchase leaves it open. Close must finish it with a result saying no purchase was made. settle
 * sleeps and idles in turns for about a second after each step.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The sale-offer screen as SampleBaseActivity.goToIAPSale opens it, on a device with no store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SaleOfferScreenJobTest {

    /**
     * Same pacing as the premium screen: idle() rounds between sleeps, about one second in all.
     */
    private static void settle() throws InterruptedException {
        for (int k = 0; k < 10; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsOffer_purchaseWithoutStoreStaysUnpaid_closeReportsNoPurchase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BillingSaleActivity activity = Robolectric.buildActivity(BillingSaleActivity.class,
                new Intent(context, BillingSaleActivity.class)).setup().get();
        settle();
        // Non-empty text shows the offer was bound.
        assertTrue(((TextView) activity.findViewById(R.id.tvSaleDescription)).getText().length() > 0);

        ToolScreens.tap(activity.findViewById(R.id.btnPurchase));
        settle();
        assertFalse(activity.isFinishing());

        ToolScreens.tap(activity.findViewById(R.id.btnClose));
        settle();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // Close must set a result, not just finish.
        assertNotNull(result);
        // The default true fails the check when the extra is missing, so the screen must write
        // false explicitly.
        assertFalse(result.getBooleanExtra(BillingActivity.BUNDLE_KEY_PURCHASE_SUCCESS, true));
    }
}
