/*
 * Turns purchase outcomes into coroutines. Each PurchaseCallback method launches a coroutine on
 * the stored scope, with the context from com.ralrono.cu.c0.d(). That coroutine runs
 * PurchaseSuccessBlock or PurchaseErrorBlock, built from the ServiceLocator, product id and
 * ProductRequest and wrapped in SafeCoroutineBlock.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.coroutine.SafeCoroutineBlock;
import com.dortalor.sdk.ik_sdk.listener.ProductRequest;

public final class PurchaseCoroutineListener implements PurchaseCallback {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ServiceLocator dispatcher;
    public final String productId;
    public final ProductRequest request;

    public PurchaseCoroutineListener(kotlinx.coroutines.CoroutineScope scope, ServiceLocator dispatcher, String productId, ProductRequest request) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.productId = productId;
        this.request = request;
    }

    @Override
    public final void onPurchasesSuccess(PurchaseInfo info) {
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        // The PurchaseInfo is not handed to the block; the block gets only the dispatcher, product
        // id and request.
        PurchaseSuccessBlock block = new PurchaseSuccessBlock(dispatcher, productId, request, null);
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SafeCoroutineBlock(block, null));
    }

    @Override
    public final void onPurchasesError(IKSdkBillingErrorCode error) {
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        PurchaseErrorBlock block = new PurchaseErrorBlock(dispatcher, productId, request, null);
        // The error code likewise stays here. The method returns once the coroutine is launched,
        // and the returned Job is dropped.
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SafeCoroutineBlock(block, null));
    }
}
