/*
 * Builds the success log text for one adapter only when invoke runs: a fixed prefix, the adapter's
 * ad network and an onAdLoaded suffix go to a.l.
 */
package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import kotlin.jvm.functions.Function0;

public final class FirstAdLoadedLog implements Function0 {

    public final IKAdapterDto adapter;

    public FirstAdLoadedLog(IKAdapterDto adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String invoke() {
        return com.ralrono.t2.a.l("loadFirstAdInner process ", this.adapter.getAdNetwork(), " onAdLoaded");
    }
}
