/*
 * Produces, on demand, the log text for one adapter that finished loading under a label, so the
 * string is built only when invoke is called.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.vendor.text.StringBuilderUtil;

import kotlin.jvm.functions.Function0;

public final class AdLoadedLogMessage implements Function0 {

    public final String label;

    public final IKAdapterDto adapter;

    public AdLoadedLogMessage(String str, IKAdapterDto iKAdapterDto) {
        this.label = str;
        this.adapter = iKAdapterDto;
    }

    @Override
    public final String invoke() {
        // The parts are the label, ", process ", the adapter's network name and " onAdLoaded", in
        // that order.
        return StringBuilderUtil.concat(this.label, ", process ", this.adapter.getAdNetwork(), " onAdLoaded");
    }
}
