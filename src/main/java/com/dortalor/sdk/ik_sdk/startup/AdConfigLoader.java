/*
 * Reads the seven sdk_data ad settings from the app's remote-config defaults XML and hands them,
 * with the context, to Logger.logConfig under "Config Data". It then checks which of four AdMob
 * mediation adapter classes can be loaded and logs the ones found. buildConfigJson builds a
 * JSON-shaped summary by string concatenation from the AdConfig2 token, the public key, the Google
 * application id and the seven settings.
 */
package com.dortalor.sdk.ik_sdk.startup;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.sdk.ik_sdk.ads.AdConfig2;
import com.sybelix.lambdas.m;
import com.app.ads3.AdLoaderThunk;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.vq.p;
import com.ralrono.zt.k;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AdConfigLoader {

    /**
     * These are fully qualified class names. checkMediationAdapters tests them in this order, and
     * the found list keeps that order.
     */
    public static final List mediationAdapters = p.d0(
            "com.google.ads.mediation.facebook.FacebookMediationAdapter",
            "com.google.ads.mediation.inmobi.InMobiMediationAdapter",
            "com.google.ads.mediation.pangle.PangleMediationAdapter",
            "com.google.ads.mediation.vungle.VungleMediationAdapter");

    /** Builds a JSON summary of the SDK tokens and the ad config data. */
    public static final String buildConfigJson(
            Context context,
            String firstData,
            String open,
            String inter,
            String native_,
            String banner,
            String bannerInline,
            String reward) {
        String adjustToken = AdConfig2.getToken();
        String licenseKey = AdConfig2.getPublicKey();
        // With a null context the id is null, and concatenation writes it as the text null inside
        // quotes. Null settings are written the same way.
        String appId = context != null ? context.getString(R.string.google_application_id) : null;
        return k.j(
                "\n                {"
                        + "\"adsVersion\": \"android-sdk-ads:4.3.13-pag-spl-flag.2\","
                        + "\n                \"adapterSourceVersion\": \"android-pdf-3-release:1.7.3-pag.5\",\n"
                        + "                \"adjustToken\": \""
                        + adjustToken
                        + "\",\n"
                        + "                \"licenseKey\": \""
                        + licenseKey
                        + "\",\n"
                        + "                \"googleApplicationId\": \""
                        + appId
                        + "\",\n"
                        + "                \"configData\": {\n"
                        + "                    \"firstData\": \""
                        + firstData
                        + "\",\n"
                        + "                    \"open\": \""
                        + open
                        + "\",\n"
                        + "                    \"inter\": \""
                        + inter
                        + "\",\n"
                        + "                    \"native\": \""
                        + native_
                        + "\",\n"
                        + "                    \"banner\": \""
                        + banner
                        + "\",\n"
                        + "                    \"bannerInline\": \""
                        + bannerInline
                        + "\",\n"
                        + "                    \"reward\": \""
                        + reward
                        + "\"\n                }"
                        + "}\n            ");
    }

    public static final String joinLines(List lines) {
        return com.ralrono.vq.o.H0(lines, "\n", null, null, null, 62);
    }

    /**
     * Class.forName fails for any adapter not on the classpath. That failure is swallowed, so the
     * adapter is simply left out. Example: if only the Pangle class exists, present holds just
     * that one name.
     */
    public static void checkMediationAdapters() {
        ArrayList present = new ArrayList();
        for (String adapterClass : (List<String>) mediationAdapters) {
            try {
                Class.forName(adapterClass);
                present.add(adapterClass);
            } catch (Throwable classTh) {
                kotlin.ResultKt.createFailure(classTh);
            }
        }
        // The list of found adapters reaches the log only if logConfig's level check passes.
        Logger.logConfig("Mediation Admob", new m(4, present));
    }

    public static void loadRemoteConfig(Context context) {
        // The defaults come from R.xml.remote_config_defaults. Any key missing from that file
        // gives null from get, and the null is passed on.
        Map defaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults);
        Intrinsics.checkNotNullExpressionValue(defaults, "getDefaultsFromXml(...)");
        String firstData = (String) defaults.get("sdk_data_first_config");
        String open = (String) defaults.get("sdk_data_open");
        String inter = (String) defaults.get("sdk_data_inter");
        String native_ = (String) defaults.get("sdk_data_native");
        String banner = (String) defaults.get("sdk_data_banner");
        String bannerInline = (String) defaults.get("sdk_data_banner_inline");
        String reward = (String) defaults.get("sdk_data_reward");

        // The values go in wrapped as a Function0. When the log level check fails, logWithCaller
        // returns before the message is passed on to anything.
        Logger.logConfig(
                "Config Data",
                new AdLoaderThunk(
                        context, firstData, open, inter, native_, banner, bannerInline, reward));
        // Runs on every call, after the config has been handed to the logger, whether or not that
        // log was written.
        checkMediationAdapters();
    }
}
