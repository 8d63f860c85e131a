/*
 * Gives logLazy the text for one adapter's successful first-ad load: "loadFirstAdInner process ",
 * the network name and " onAdLoaded", built when invoke runs.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.vendor.text.StringBuilderUtil;

import kotlin.jvm.functions.Function0;

public final class LoadFirstAdInnerLog implements Function0 {

    public final IKAdapterDto adapter;

    public LoadFirstAdInnerLog(IKAdapterDto iKAdapterDto) {
        this.adapter = iKAdapterDto;
    }

    @Override
    public final String invoke() {
        return StringBuilderUtil.wrap("loadFirstAdInner process ", this.adapter.getAdNetwork(), " onAdLoaded");
    }
}
