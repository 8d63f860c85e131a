/*
 * Holds two fixed lists: three native-ad placement ids and three start trigger names.
 */
package com.dortalor.sdk.ik_sdk.startup;

import com.ralrono.vq.p;

import java.util.List;

public abstract class EventNames {

    public static final List nativeAdPlacements = p.d0(
            "ik_native_ct_it", "ik_native_ct_it_05", "ik_native_ct_op");
    public static final List startTriggers = p.d0(
            "start", "start_resume", "start_external");
}
