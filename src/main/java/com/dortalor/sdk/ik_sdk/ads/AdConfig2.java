/*
 * Holds ad configuration as static constants: an ordered map of ad format keys to opaque unit
 * strings, event name strings, timeouts, a first-ad settings object and feature flags read from
 * AdUnitsLoader's string and boolean config maps. Every value is computed once, in the static
 * initialiser, when the class is first initialised, and is never reassigned. Later config changes
 * are therefore not reflected in these fields. Missing string entries become empty strings, and
 * missing boolean entries fall back to fixed defaults. The getters only return the stored fields.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.adsdk.config.AdUnitsLoader;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;

import java.util.Map;

import kotlin.Pair;

public abstract class AdConfig2 {
    /**
     * Insertion-ordered map from ad format key to its unit string. It holds six entries and
     * iterates in the order inter, banner, native, open, banner_inline, reward.
     */
    public static final Map adUnitConfigs;
    public static final boolean enableUserConditions;
    /**
     * Fixed at 12000 ms and copied into defaultTimeout, so getFallbackTimeout and
     * getDefaultTimeout always return the same value.
     */
    public static final long fallbackTimeout;
    public static final String publicKey;

    public static final String paidAdImpressionEvent = "paid_ad_impression";

    public static final String paidAdImpressionCustomEvent = "paid_ad_impression_custom";

    public static final String paidAdImpressionAllEvent = "paid_ad_impression_all";


    static {
        publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtW0jcVSIm4Qgw+wc/Z+LlCRTB2EuITrtuIziArWHzcO47BSAkWnSCKMkjUaRv4JpH6TKqELHkl1yrNAXt6OJqBnTcUQe0BV7IUgyG2F/bpu+yGthGkvYgKcuMU2EXovIcxAcFHz0xbBOIUyfPjJbV322VpnRnqEqmRIkpb2nBoShrdWihnbYDf4LoArg5bzReOrk+q9IbprtxUHSau8CyqGXJ/+X2Q/RE5PyiwvThNTgCCLkLdoArpdSzWDdKBvUpUW5wPqJCq2BgHl/Kh4r1mfeIkeS+HuKDtVAsAspLUs7reus506WNTYc2sbwfMa1d9/ITTeRlGxL1Mzz+tIwpwIDAQAB";
        // Each unit string is stored as given and is not parsed or checked here.
        Pair[] adUnitPairs = {new Pair<>("inter", "6FyD4ZPMlaPW6iHokR3YFKTVoKXTq5SrvgJJc41M3NRrN9wo/lTQ9joW+alr7GlXu/0oaKMcT1zeyGdnF6/MoLBw/wCW0UFC+W3K+s1YEg7PwUeV0FR/YLGodxz6Ftz2Z+QUf+j1qtMNzrwu1ZsXXIkH96rO5ryF52lu/ZsDQsvkMJCV09Db+JY1x9bn+XHwnifxWB++1cCDlxZfm/UUW+mUWJrQ5ziEchYenaedSCNV8iXpHVW2fAmytV1qMQSr"), new Pair<>("banner", "6FyD4ZPMlaPW6iHokR3YFKTVoKXTq5SrvgJJc41M3NRrN9wo/lTQ9joW+alr7GlXu/0oaKMcT1zeyGdnF6/MoLBw/wCW0UFC+W3K+s1YEg7PwUeV0FR/YLGodxz6Ftz2Z+QUf+j1qtMNzrwu1ZsXXIkH96rO5ryF52lu/ZsDQsvkMJCV09Db+JY1x9bn+XHwpcsHMublJTafZtTglk+DHemUWJrQ5ziEchYenaedSCNV8iXpHVW2fAmytV1qMQSr"), new Pair<>("native", "6FyD4ZPMlaPW6iHokR3YFKTVoKXTq5SrvgJJc41M3NRrN9wo/lTQ9joW+alr7GlXu/0oaKMcT1zeyGdnF6/MoLBw/wCW0UFC+W3K+s1YEg7PwUeV0FR/YLGodxz6Ftz2Z+QUf+j1qtMNzrwu1ZsXXIkH96rO5ryF52lu/ZsDQsvkMJCV09Db+JY1x9bn+XHwYJB7OBZE6cEkO+MxHXDNwOmUWJrQ5ziEchYenaedSCNV8iXpHVW2fAmytV1qMQSr"), new Pair<>("open", "6FyD4ZPMlaPW6iHokR3YFKTVoKXTq5SrvgJJc41M3NRrN9wo/lTQ9joW+alr7GlXu/0oaKMcT1zeyGdnF6/MoLBw/wCW0UFC+W3K+s1YEg7PwUeV0FR/YLGodxz6Ftz2Z+QUf+j1qtMNzrwu1ZsXXIkH96rO5ryF52lu/ZsDQsuFk6GVCgtMCgTAlriWQnaTREyamqznCbCnx57rrlvGuOmUWJrQ5ziEchYenaedSCNV8iXpHVW2fAmytV1qMQSr"), new Pair<>("banner_inline", "6FyD4ZPMlaPW6iHokR3YFKTVoKXTq5SrvgJJc41M3NRrN9wo/lTQ9joW+alr7GlXu/0oaKMcT1zeyGdnF6/MoLBw/wCW0UFC+W3K+s1YEg7PwUeV0FR/YLGodxz6Ftz2Z+QUf+j1qtMNzrwu1ZsXXIkH96rO5ryF52lu/ZsDQsvkMJCV09Db+JY1x9bn+XHwTiqPWc4qkF/9OjV3tLem3+mUWJrQ5ziEchYenaedSCNV8iXpHVW2fAmytV1qMQSr"), new Pair<>("reward", "6FyD4ZPMlaPW6iHokR3YFKTVoKXTq5SrvgJJc41M3NRrN9wo/lTQ9joW+alr7GlXu/0oaKMcT1zeyGdnF6/MoLBw/wCW0UFC+W3K+s1YEg7PwUeV0FR/YLGodxz6Ftz2Z+QUf+j1qtMNzrwu1ZsXXIkH96rO5ryF52lu/ZsDQsvkMJCV09Db+JY1x9bn+XHwq5NN00b7eEaxvO170fweAemUWJrQ5ziEchYenaedSCNV8iXpHVW2fAmytV1qMQSr")};
        // linkedMapOf builds a LinkedHashMap, so the map keeps the pair order of the array above.
        adUnitConfigs = kotlin.collections.MapsKt.linkedMapOf(adUnitPairs);
        // A null lookup result, meaning the key is absent, is replaced by an empty string so these
        // fields are never null; with no "environment" entry, environment becomes "".
        String environmentValue = AdUnitsLoader.getStringConfig().get("environment");
        environment = environmentValue == null ? "" : environmentValue;
        String tokenValue = AdUnitsLoader.getStringConfig().get("token");
        token = tokenValue == null ? "" : tokenValue;
        String tokenPurchaseValue = AdUnitsLoader.getStringConfig().get("token_purchase");
        tokenPurchase = tokenPurchaseValue == null ? "" : tokenPurchaseValue;
        String tokenImpressionValue = AdUnitsLoader.getStringConfig().get("token_impression");
        // fallbackTimeout has to be assigned before the next line reads it, since the compiler
        // rejects reading a blank final before it is definitely assigned.
        fallbackTimeout = 12000L;
        defaultTimeout = fallbackTimeout;
        // Built only from fixed arguments, so its contents do not depend on any loaded config.
        firstAdConfig = new IKSdkFirstAdDto(0, "inter", AdNetwork.AD_MOB.getValue(), "inter", true, 12000L, 12000L, 8000L, 8000L, 8000L, true, null, true, null, null);
        Boolean userConditionsFlag = AdUnitsLoader.getBooleanConfig().get("enable_user_conditions");
        // An absent flag defaults to false here, and also for enableMetaFlow and enableBackup;
        // enableFcmTracking is the only one of the four that defaults to true.
        enableUserConditions = userConditionsFlag != null ? userConditionsFlag.booleanValue() : false;
        Boolean metaFlowFlag = AdUnitsLoader.getBooleanConfig().get("enable_meta_flow");
        enableMetaFlow = metaFlowFlag != null ? metaFlowFlag.booleanValue() : false;
        Boolean newRevFlag = AdUnitsLoader.getBooleanConfig().get("enable_new_rev");
        Boolean fcmTrackingFlag = AdUnitsLoader.getBooleanConfig().get("enable_fcm_tracking");
        enableFcmTracking = fcmTrackingFlag != null ? fcmTrackingFlag.booleanValue() : true;
        Boolean backupFlag = AdUnitsLoader.getBooleanConfig().get("enable_backup");
        enableBackup = backupFlag != null ? backupFlag.booleanValue() : false;
    }


    /**
     * These fields are assigned in the static block above; Java allows that because the block only
     * assigns them and never reads them before assignment.
     */
    public static final String environment;
    public static final long defaultTimeout;
    public static final boolean enableMetaFlow;

    public static final String token;

    public static final String tokenPurchase;

    public static final IKSdkFirstAdDto firstAdConfig;
    public static final boolean enableFcmTracking;
    public static final boolean enableBackup;

    public static final String getEnvironment() {
        return environment;
    }

    public static final String getToken() {
        return token;
    }

    public static final long getFallbackTimeout() {
        return fallbackTimeout;
    }

    public static final long getDefaultTimeout() {
        return defaultTimeout;
    }

    public static final boolean getEnableUserConditions() {
        return enableUserConditions;
    }

    public static final String getPublicKey() {
        return publicKey;
    }
}
