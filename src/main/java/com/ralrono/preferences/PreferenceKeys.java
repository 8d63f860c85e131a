/*
 * Declares the DataStore Preferences keys the app reads and writes, each bound to a value type by
 * the PreferencesKeys factory that creates it. Keys compare by name, so a name here is the
 * identity of the stored data. Renaming a key leaves values under the old name unread, and two
 * keys with the same name but different types would clash over one entry.
 */
package com.ralrono.preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {

    public static final Preferences.Key<String> sortTypeKey = PreferencesKeys.stringKey("SORT_TYPE");
    /**
     * LANGUAGE_SET and LANGUAGE are separate entries, so either may be present without the other.
     */
    public static final Preferences.Key<Boolean> languageSetKey = PreferencesKeys.booleanKey("LANGUAGE_SET");
    public static final Preferences.Key<String> languageKey = PreferencesKeys.stringKey("LANGUAGE");
    public static final Preferences.Key<String> updateAppKey = PreferencesKeys.stringKey("UPDATE_APP_KEY");
    /**
     * Int entry; Preferences supplies no default, so an unset key reads as null and the caller
     * must choose the starting value.
     */
    public static final Preferences.Key<Integer> externalOpenCountKey = PreferencesKeys.intKey("EXTERNAL_OPEN_COUNT");
    public static final Preferences.Key<Boolean> isSetAppDefaultPdfKey = PreferencesKeys.booleanKey("IS_SET_APP_DEFAULT_PDF");
    public static final Preferences.Key<Boolean> isSetAppDefaultWordKey = PreferencesKeys.booleanKey("IS_SET_APP_DEFAULT_WORD");
    public static final Preferences.Key<Boolean> isSetAppDefaultPdfExpansionKey = PreferencesKeys.booleanKey("IS_SET_APP_DEFAULT_PDF_EXPANSION");
    /**
     * Typed String despite the number in its name, so the value is stored as text and a numeric
     * read needs parsing.
     */
    public static final Preferences.Key<String> numberShowSplashAdsFromExternalKey = PreferencesKeys.stringKey("NUMBER_SHOW_SPLASH_ADS_FROM_EXTERNAL");
    public static final Preferences.Key<Integer> backCountKey = PreferencesKeys.intKey("BACK_COUNT");
    /**
     * APP_SESSION, EXTERNAL_APP_SESSION, SESSION_IN_DAY and APP_DAY_SESSION are separate Integer
     * entries; writing one never changes the others.
     */
    public static final Preferences.Key<Integer> appSessionKey = PreferencesKeys.intKey("APP_SESSION");
    public static final Preferences.Key<Integer> externalAppSessionKey = PreferencesKeys.intKey("EXTERNAL_APP_SESSION");
    public static final Preferences.Key<Boolean> isRatedKey = PreferencesKeys.booleanKey("IS_RATED");
    public static final Preferences.Key<Boolean> isAddWidgetKey = PreferencesKeys.booleanKey("IS_ADD_WIDGET");
    public static final Preferences.Key<String> openAppFromKey = PreferencesKeys.stringKey("OPEN_APP_FROM");
    /**
     * Long-valued; nothing here fixes a unit for these TIME_ entries, so readers and writers must
     * agree on one.
     */
    public static final Preferences.Key<Long> timeShowSetAppDfKey = PreferencesKeys.longKey("TIME_SHOW_SET_APP_DF");
    public static final Preferences.Key<Integer> sessionShowSetAppDfKey = PreferencesKeys.intKey("SESSION_SHOW_SET_APP_DF");
    public static final Preferences.Key<Long> timeFirstOpenAppKey = PreferencesKeys.longKey("TIME_FIRST_OPEN_APP");
    public static final Preferences.Key<Long> timeOpenAppKey = PreferencesKeys.longKey("TIME_OPEN_APP");
    public static final Preferences.Key<Integer> sessionInDayKey = PreferencesKeys.intKey("SESSION_IN_DAY");
    public static final Preferences.Key<Boolean> isShowInterAdsKey = PreferencesKeys.booleanKey("IS_SHOW_INTER_ADS");
    public static final Preferences.Key<String> sadPropertiesKey = PreferencesKeys.stringKey("SAD_PROPERTIES");
    public static final Preferences.Key<Long> lastFireNotificationHelpfulAnnotateKey = PreferencesKeys.longKey("LAST_FIRE_NOTIFICATION_HELPFUL_ANNOTATE");
    public static final Preferences.Key<Long> lastFireNotificationScanFeatureKey = PreferencesKeys.longKey("LAST_FIRE_NOTIFICATION_SCAN_FEATURE");
    public static final Preferences.Key<Boolean> firstTimeFireNotificationScanFeatureKey = PreferencesKeys.booleanKey("FIRST_TIME_FIRE_NOTIFICATION_SCAN_FEATURE");
    public static final Preferences.Key<Long> lastFireProtectPdfFeatureKey = PreferencesKeys.longKey("LAST_FIRE_PROTECT_PDF_FEATURE");
    public static final Preferences.Key<Boolean> isConfirmConvertPdfToWordKey = PreferencesKeys.booleanKey("IS_CONFIRM_CONVERT_PDF_TO_WORD");
    public static final Preferences.Key<Boolean> isDoneOnboardFlowKey = PreferencesKeys.booleanKey("IS_DONE_ONBOARD_FLOW");
    /**
     * App version is kept as a String, so comparisons against it are textual unless the reader
     * parses it.
     */
    public static final Preferences.Key<String> currentAppVersionKey = PreferencesKeys.stringKey("CURRENT_APP_VERSION");
    public static final Preferences.Key<Integer> appDaySessionKey = PreferencesKeys.intKey("APP_DAY_SESSION");
    public static final Preferences.Key<Boolean> signatureSaveToDeviceKey = PreferencesKeys.booleanKey("SIGNATURE_SAVE_TO_DEVICE");

    static {
        // Created but not kept.
        PreferencesKeys.intKey("SIGNATURE_SIZE");
    }

    public static final Preferences.Key<Integer> signatureColorKey = PreferencesKeys.intKey("SIGNATURE_COLOR");
    public static final Preferences.Key<Boolean> shouldShowTutorialKey = PreferencesKeys.booleanKey("SHOULD_SHOW_TUTORIAL");
    public static final Preferences.Key<Boolean> userBrNewKey = PreferencesKeys.booleanKey("USER_BR_NEW");
    public static final Preferences.Key<Boolean> userUsNewKey = PreferencesKeys.booleanKey("USER_US_NEW");
    public static final Preferences.Key<Boolean> enableConfigUsKey = PreferencesKeys.booleanKey("ENABLE_CONFIG_US");

    static {
        // Created but not kept.
        PreferencesKeys.intKey("APP_SESSION_ICON");
    }

    /**
     * Named as a percent but typed Integer, so no range is enforced here and values outside 0 to
     * 100 can be stored.
     */
    public static final Preferences.Key<Integer> signatureThicknessPercentKey = PreferencesKeys.intKey("SIGNATURE_THICKNESS_PERCENT");
    public static final Preferences.Key<Boolean> enableOnboardNoneAdsKey = PreferencesKeys.booleanKey("ENABLE_ONBOARD_NONE_ADS");
    public static final Preferences.Key<Long> wcbDialogShowKey = PreferencesKeys.longKey("WCB_DIALOG_SHOW");
    /**
     * Three independent booleans, one per day range in the names; nothing here keeps them
     * exclusive, so more than one may be true.
     */
    public static final Preferences.Key<Boolean> hasTracked029DaysKey = PreferencesKeys.booleanKey("HAS_TRACKED_0_29_DAYS");
    public static final Preferences.Key<Boolean> hasTracked2960DaysKey = PreferencesKeys.booleanKey("HAS_TRACKED_29_60_DAYS");
    public static final Preferences.Key<Boolean> hasTrackedMore60DaysKey = PreferencesKeys.booleanKey("HAS_TRACKED_MORE_60_DAYS");
    public static final Preferences.Key<Boolean> isUserPremiumKey = PreferencesKeys.booleanKey("IS_USER_PREMIUM");
    /**
     * Plain String entries; this class puts no limit on their size or format.
     */
    public static final Preferences.Key<String> configScriptIapInAppKey = PreferencesKeys.stringKey("CONFIG_SCRIPT_IAP_IN_APP");
    public static final Preferences.Key<String> configIapInAppKey = PreferencesKeys.stringKey("CONFIG_IAP_IN_APP");
    public static final Preferences.Key<Integer> numberIapDefaultClosedKey = PreferencesKeys.intKey("NUMBER_IAP_DEFAULT_CLOSED");
    public static final Preferences.Key<Integer> numberIapSaleClosedKey = PreferencesKeys.intKey("NUMBER_IAP_SALE_CLOSED");
    /**
     * RECENT_VIEW_MODE is Integer but MAIN_VIEW_MODE is Long, so code handling both view modes
     * cannot use one key type for them.
     */
    public static final Preferences.Key<Integer> recentViewModeKey = PreferencesKeys.intKey("RECENT_VIEW_MODE");
    public static final Preferences.Key<Long> mainViewModeKey = PreferencesKeys.longKey("MAIN_VIEW_MODE");
    public static final Preferences.Key<String> configHomeBannerKey = PreferencesKeys.stringKey("CONFIG_HOME_BANNER");
}
