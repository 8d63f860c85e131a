/*
 * Runs PurchaseSyncTask twice against a local purchase-event server: once for a Google Play style
 * order id and once for an order id without that form. Exactly one event must arrive, and it must
 * carry the first order's product, order id and the app's package name.
 */
package com.dortalor.sdk.ik_sdk.billing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.localserver.PurchaseEventServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The purchase report as IKBilling sends it for a verified purchase: a Google Play order reaches
 * the local purchase-event server; an order that is not one is not reported.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReportJobTest {

    /**
     * Builds a PurchaseInfo from a hand-written purchase JSON with the signature "not-signed" and
     * type "inapp", then runs the sync task to completion. runBlocking makes report return only
     * after the task has finished, so the server's events can be read right after both calls.
     */
    private static void report(Context context, String productId, String orderId) throws InterruptedException {
        PurchaseInfo info = new PurchaseInfo(
                "{\"orderId\":\"" + orderId + "\",\"purchaseToken\":\"token-1\",\"productId\":\"" + productId + "\"}",
                "not-signed", "inapp");
        PurchaseSyncTask task = new PurchaseSyncTask(context, productId, info, null);
        // The lambda adapts the task's invoke(scope, continuation) to the coroutine block that
        // runBlocking takes from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> task.invoke(scope, continuation));
    }

    @Test
    public void playOrderReachesServer_otherOrderIsNotReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server is closed by try-with-resources even when an assertion fails.
        try (PurchaseEventServer server = PurchaseEventServer.start().useForPurchaseEvents()) {
            report(context, "premium_yearly", "GPA.1234-5678-9012-34567");
            report(context, "premium_yearly", "local-order-1");

            List<JsonObject> events = server.events();
            // Two orders were reported, but only one event is expected: the second order id is not
            // a Play order.
            assertEquals(1, events.size());
            assertEquals("premium_yearly", events.get(0).get("productId").getAsString());
            assertEquals("GPA.1234-5678-9012-34567", events.get(0).get("orderId").getAsString());
            assertEquals(context.getPackageName(), events.get(0).get("packageName").getAsString());
        }
    }
}
