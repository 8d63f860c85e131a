/*
 * Maps an ad format string to one of seven reporting types: banner, interstitial, native,
 * rewarded_video, open_Ad, audio or other. banner_collapse_c2 counts as native, while the other
 * collapse variants count as banner. Matching is exact and case-sensitive, so "Banner" or any
 * unlisted format gives "other".
 */
package com.dortalor.sdk.ik_sdk.startup;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdFormatMapper {

    /** Maps a raw ad format identifier to its reporting ad type. */
    public static String toAdFormatType(String adFormat) {
        // A null format throws here rather than reaching the string switch.
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
        switch (adFormat) {
            case "banner":
            case "banner_collapse":
            case "banner_collapse_c1":
            case "banner_collapse_c1_bn":
            case "banner_collapse_c1_il":
            case "banner_inline":
                return "banner";
            case "inter":
                return "interstitial";
            case "native":
            case "native_full":
            case "native_banner":
            case "banner_collapse_c2":
                return "native";
            case "reward":
            case "rewarded_inter":
                return "rewarded_video";
            case "open":
                return "open_Ad";
            case "audio_icon":
                return "audio";
            default:
                return "other";
        }
    }
}
