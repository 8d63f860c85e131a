/*
 * Immutable snapshot of state: session and day counters, the URI and MIME type of a file opened
 * from outside, flags for language, ads, storage permission, onboarding and updates, the update
 * config, and two feature toggles. A change means building a new instance, either through the full
 * constructor or through copy, which takes replacement values plus a mask saying which of them to
 * ignore. equals, hashCode and toString each cover all 19 fields, so snapshots with the same
 * values compare equal. NavigateHandler reads appSession from the current snapshot to pick which
 * onboarding event to log.
 */
package com.app.main;

import android.net.Uri;

import com.app.remoteconfig2.UpdateAppConfig;
import com.ralrono.effects.HashCombiner;
import com.app.helpers.ShapeHelper;
import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class MainUiState {

    /**
     * Nullable. copy always carries it over from the source state, so no copy call can change it.
     */
    public final String onboardFlow;

    /**
     * Starts at 0 in the default state. isFirstSession is true only at 1, and NavigateHandler maps
     * 1, 2 and 3 to different onboarding events.
     */
    public final int appSession;

    public final int sessionInDay;

    /**
     * Null when no file came from outside. equals and hashCode both handle null here.
     */
    public final Uri uriDataExternal;

    /**
     * Never null: the constructor checks it and throws on null, and copy checks it again before
     * building.
     */
    public final String mimeType;

    public final boolean isShowLanguage;

    public final boolean isShowAdsFromIcon;

    public final boolean isShowAdsFromExternal;

    public final boolean isStoragePermissionGranted;

    /**
     * Like onboardFlow, copy has no parameter or mask bit for this, so it always keeps the
     * source's value.
     */
    public final boolean shouldShowStoragePermissionDialog;

    public final boolean isOpenInSameDay;

    public final int numberShowAds;

    /**
     * Never null. The default state builds a fresh UpdateAppConfig instead of leaving it empty.
     */
    public final UpdateAppConfig updateAppConfig;

    public final boolean isDoneOnboard;

    public final boolean hasUpdateApp;

    /**
     * Defaults to 1 rather than 0 in the no-argument constructor.
     */
    public final int currentDay;

    public final boolean isInitConfigDone;

    /**
     * copy has no parameter for this, so it becomes false unless mask bit 0x20000 keeps the
     * source's value.
     */
    public final boolean enableBrFlow;

    public final boolean enableUsFlow;

    /** The state before initState has read the stored counters and the remote config. */
    public MainUiState() {
        this(null, 0, 0, null, "", false, false, false, false, false, false, 0, new UpdateAppConfig(), false, false, 1, false, false, false);
    }

    /**
     * Takes every field in declaration order. The two null checks run before any field is set, so
     * a null mimeType or updateAppConfig aborts construction.
     */
    public MainUiState(String onboardFlow, int appSession, int sessionInDay, Uri uri, String mimeType, boolean isShowLanguage, boolean isShowAdsFromIcon, boolean isShowAdsFromExternal, boolean isStoragePermissionGranted, boolean shouldShowStoragePermissionDialog, boolean isOpenInSameDay, int numberShowAds, UpdateAppConfig updateAppConfig, boolean isDoneOnboard, boolean hasUpdateApp, int currentDay, boolean isInitConfigDone, boolean enableBrFlow, boolean enableUsFlow) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(updateAppConfig, "updateAppConfig");
        this.onboardFlow = onboardFlow;
        this.appSession = appSession;
        this.sessionInDay = sessionInDay;
        this.uriDataExternal = uri;
        this.mimeType = mimeType;
        this.isShowLanguage = isShowLanguage;
        this.isShowAdsFromIcon = isShowAdsFromIcon;
        this.isShowAdsFromExternal = isShowAdsFromExternal;
        this.isStoragePermissionGranted = isStoragePermissionGranted;
        this.shouldShowStoragePermissionDialog = shouldShowStoragePermissionDialog;
        this.isOpenInSameDay = isOpenInSameDay;
        this.numberShowAds = numberShowAds;
        this.updateAppConfig = updateAppConfig;
        this.isDoneOnboard = isDoneOnboard;
        this.hasUpdateApp = hasUpdateApp;
        this.currentDay = currentDay;
        this.isInitConfigDone = isInitConfigDone;
        this.enableBrFlow = enableBrFlow;
        this.enableUsFlow = enableUsFlow;
    }

    // A set bit in mask keeps the state's current value for that field
    public static MainUiState copy(MainUiState state, int appSession, int sessionInDay, Uri uriDataExternal, String mimeType, boolean isShowLanguage, boolean isShowAdsFromIcon, boolean isShowAdsFromExternal, boolean isStoragePermissionGranted, boolean isOpenInSameDay, int numberShowAds, UpdateAppConfig updateAppConfig, boolean isDoneOnboard, boolean hasUpdateApp, int currentDay, boolean isInitConfigDone, boolean enableUsFlow, int mask) {
        // A null state throws here, at the first field read.
        String newOnboardFlow = state.onboardFlow;
        // Each field has its own bit, from 0x2 for appSession up to 0x40000 for enableUsFlow; 0x1
        // and 0x200 are read by no field. Example: mask 0x77FFE sets every used bit except 0x8000,
        // so with currentDay 5 the result matches the source except that currentDay becomes 5.
        int newAppSession = (mask & 2) != 0 ? state.appSession : appSession;
        int newSessionInDay = (mask & 4) != 0 ? state.sessionInDay : sessionInDay;
        Uri newUriDataExternal = (mask & 8) != 0 ? state.uriDataExternal : uriDataExternal;
        String newMimeType = (mask & 0x10) != 0 ? state.mimeType : mimeType;
        boolean newIsShowLanguage = (mask & 0x20) != 0 ? state.isShowLanguage : isShowLanguage;
        boolean newIsShowAdsFromIcon = (mask & 0x40) != 0 ? state.isShowAdsFromIcon : isShowAdsFromIcon;
        boolean newIsShowAdsFromExternal = (mask & 0x80) != 0 ? state.isShowAdsFromExternal : isShowAdsFromExternal;
        boolean newIsStoragePermissionGranted = (mask & 0x100) != 0 ? state.isStoragePermissionGranted : isStoragePermissionGranted;
        boolean newShouldShowStoragePermissionDialog = state.shouldShowStoragePermissionDialog;
        boolean newIsOpenInSameDay = (mask & 0x400) != 0 ? state.isOpenInSameDay : isOpenInSameDay;
        int newNumberShowAds = (mask & 0x800) != 0 ? state.numberShowAds : numberShowAds;
        UpdateAppConfig newUpdateAppConfig = (mask & 0x1000) != 0 ? state.updateAppConfig : updateAppConfig;
        boolean newIsDoneOnboard = (mask & 0x2000) != 0 ? state.isDoneOnboard : isDoneOnboard;
        boolean newHasUpdateApp = (mask & 0x4000) != 0 ? state.hasUpdateApp : hasUpdateApp;
        int newCurrentDay = (mask & 0x8000) != 0 ? state.currentDay : currentDay;
        boolean newIsInitConfigDone = (0x10000 & mask) != 0 ? state.isInitConfigDone : isInitConfigDone;
        // With bit 0x20000 clear the flag is false whatever the source held, so mask 0 also clears
        // it.
        boolean newEnableBrFlow = (0x20000 & mask) != 0 ? state.enableBrFlow : false;
        boolean newEnableUsFlow = (mask & 0x40000) != 0 ? state.enableUsFlow : enableUsFlow;
        state.getClass();
        // Throws if mimeType or updateAppConfig resolves to null, which happens only when a null
        // argument is passed with its keep bit clear.
        Intrinsics.checkNotNullParameter(newMimeType, "mimeType");
        Intrinsics.checkNotNullParameter(newUpdateAppConfig, "updateAppConfig");
        return new MainUiState(newOnboardFlow, newAppSession, newSessionInDay, newUriDataExternal, newMimeType, newIsShowLanguage, newIsShowAdsFromIcon, newIsShowAdsFromExternal, newIsStoragePermissionGranted, newShouldShowStoragePermissionDialog, newIsOpenInSameDay, newNumberShowAds, newUpdateAppConfig, newIsDoneOnboard, newHasUpdateApp, newCurrentDay, newIsInitConfigDone, newEnableBrFlow, newEnableUsFlow);
    }

    /**
     * Example: the default state has appSession 0, so this stays false until a state with
     * appSession 1 is built.
     */
    public final boolean isFirstSession() {
        return this.appSession == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainUiState)) {
            return false;
        }
        MainUiState mainUiState = (MainUiState) obj;
        // Nullable fields and updateAppConfig go through Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals. Primitives compare directly.
        return Intrinsics.areEqual(this.onboardFlow, mainUiState.onboardFlow) && this.appSession == mainUiState.appSession && this.sessionInDay == mainUiState.sessionInDay && Intrinsics.areEqual(this.uriDataExternal, mainUiState.uriDataExternal) && Intrinsics.areEqual(this.mimeType, mainUiState.mimeType) && this.isShowLanguage == mainUiState.isShowLanguage && this.isShowAdsFromIcon == mainUiState.isShowAdsFromIcon && this.isShowAdsFromExternal == mainUiState.isShowAdsFromExternal && this.isStoragePermissionGranted == mainUiState.isStoragePermissionGranted && this.shouldShowStoragePermissionDialog == mainUiState.shouldShowStoragePermissionDialog && this.isOpenInSameDay == mainUiState.isOpenInSameDay && this.numberShowAds == mainUiState.numberShowAds && Intrinsics.areEqual(this.updateAppConfig, mainUiState.updateAppConfig) && this.isDoneOnboard == mainUiState.isDoneOnboard && this.hasUpdateApp == mainUiState.hasUpdateApp && this.currentDay == mainUiState.currentDay && this.isInitConfigDone == mainUiState.isInitConfigDone && this.enableBrFlow == mainUiState.enableBrFlow && this.enableUsFlow == mainUiState.enableUsFlow;
    }

    @Override
    public final int hashCode() {
        String onboardFlow = this.onboardFlow;
        // Every field that equals compares is fed in, in declaration order, with 31 passed at each
        // step. A null onboardFlow or uriDataExternal contributes 0.
        int onboardFlowHash = (onboardFlow == null ? 0 : onboardFlow.hashCode()) * 31;
        int sessionHash = ShapeHelper.hashScale(this.appSession, onboardFlowHash, 31);
        int sessionInDayHash = ShapeHelper.hashScale(this.sessionInDay, sessionHash, 31);
        Uri uri = this.uriDataExternal;
        int flagsHash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(ShapeHelper.hashStringScale((sessionInDayHash + (uri != null ? uri.hashCode() : 0)) * 31, 31, this.mimeType), 31, this.isShowLanguage), 31, this.isShowAdsFromIcon), 31, this.isShowAdsFromExternal), 31, this.isStoragePermissionGranted), 31, this.shouldShowStoragePermissionDialog), 31, this.isOpenInSameDay);
        int adsHash = ShapeHelper.hashScale(this.numberShowAds, flagsHash, 31);
        int updateHash = HashCombiner.combine(HashCombiner.combine((this.updateAppConfig.hashCode() + adsHash) * 31, 31, this.isDoneOnboard), 31, this.hasUpdateApp);
        int dayHash = HashCombiner.combine(HashCombiner.combine(ShapeHelper.hashScale(this.currentDay, updateHash, 31), 31, this.isInitConfigDone), 31, this.enableBrFlow);
        return Boolean.hashCode(this.enableUsFlow) + dayHash;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order as name=value pairs. A null field prints as null.
        StringBuilder sb = new StringBuilder("MainUiState(onboardFlow=");
        sb.append(this.onboardFlow);
        sb.append(", appSession=");
        sb.append(this.appSession);
        sb.append(", sessionInDay=");
        sb.append(this.sessionInDay);
        sb.append(", uriDataExternal=");
        sb.append(this.uriDataExternal);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", isShowLanguage=");
        sb.append(this.isShowLanguage);
        sb.append(", isShowAdsFromIcon=");
        sb.append(this.isShowAdsFromIcon);
        sb.append(", isShowAdsFromExternal=");
        sb.append(this.isShowAdsFromExternal);
        sb.append(", isStoragePermissionGranted=");
        sb.append(this.isStoragePermissionGranted);
        sb.append(", shouldShowStoragePermissionDialog=");
        sb.append(this.shouldShowStoragePermissionDialog);
        sb.append(", isOpenInSameDay=");
        sb.append(this.isOpenInSameDay);
        sb.append(", numberShowAds=");
        sb.append(this.numberShowAds);
        sb.append(", updateAppConfig=");
        sb.append(this.updateAppConfig);
        sb.append(", isDoneOnboard=");
        sb.append(this.isDoneOnboard);
        sb.append(", hasUpdateApp=");
        sb.append(this.hasUpdateApp);
        sb.append(", currentDay=");
        sb.append(this.currentDay);
        sb.append(", isInitConfigDone=");
        sb.append(this.isInitConfigDone);
        sb.append(", enableBrFlow=");
        sb.append(this.enableBrFlow);
        sb.append(", enableUsFlow=");
        return StringFormatter.appendFinalField(sb, this.enableUsFlow, ")");
    }
}
