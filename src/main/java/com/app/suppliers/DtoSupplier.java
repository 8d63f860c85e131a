/*
 * A deferred call over one DTO: invoking it runs one of two loader methods, chosen by kind, and
 * returns that method's result.
 */
package com.app.suppliers;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.sdk.ik_sdk.config.InterConfigLoader;
import com.dortalor.sdk.ik_sdk.config.ProdInterLoader;

import kotlin.jvm.functions.Function0;

public final class DtoSupplier implements Function0 {
    public final int kind;
    public final IKSdkProdInterDto dto;

    public DtoSupplier(IKSdkProdInterDto dto, int kind) {
        this.kind = kind;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        // Kind 0 picks describeProdInter; every other value, including negatives, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                return ProdInterLoader.describeProdInter(this.dto);
            default:
                return InterConfigLoader.hasInterData(this.dto);
        }
    }
}
