/*
 * A deferred call over a key and a DTO: invoking it passes both to one of two loader methods,
 * chosen by kind, and returns that method's result.
 */
package com.app.suppliers;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.sdk.ik_sdk.config.InterConfigLoader;
import com.dortalor.sdk.ik_sdk.config.ProdInterLoader;

import kotlin.jvm.functions.Function0;

public final class InterDtoSupplier implements Function0 {
    public final int kind;
    public final String key;
    public final IKSdkProdInterDto dto;

    public InterDtoSupplier(String key, IKSdkProdInterDto dto, int kind) {
        this.kind = kind;
        this.key = key;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        // Kind 0 describes the entry for the key; any other kind checks for inter data under that
        // key.
        switch (this.kind) {
            case 0:
                return ProdInterLoader.describeProdInterFor(this.key, this.dto);
            default:
                return InterConfigLoader.hasInterDataForKey(this.key, this.dto);
        }
    }
}
