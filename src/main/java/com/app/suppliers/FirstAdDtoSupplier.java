/*
 * A deferred call over one first-ad DTO: invoking it passes the DTO to one of two methods, chosen
 * by kind, and returns their result.
 */
package com.app.suppliers;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.sdk.ik_sdk.config.FirstAdLoader;
import com.dortalor.sdk.ik_sdk.splash.AdEventsManager;

import kotlin.jvm.functions.Function0;

public final class FirstAdDtoSupplier implements Function0 {
    public final int kind;
    public final IKSdkFirstAdDto dto;

    public FirstAdDtoSupplier(IKSdkFirstAdDto dto, int kind) {
        this.kind = kind;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 describes; any other kind goes to trackFirstAd.
        switch (this.kind) {
            case 0:
                return FirstAdLoader.describeFirstAd(this.dto);
            default:
                return AdEventsManager.trackFirstAd(this.dto);
        }
    }
}
