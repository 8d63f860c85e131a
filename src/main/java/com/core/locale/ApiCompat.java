/*
 * Gathers Android calls from newer API levels behind static methods: class-typed Intent and Bundle
 * readers, OnBackInvokedDispatcher registration and the PackageManager flag objects. Each reader
 * looks up one fixed key and returns the value as Object or Serializable. Each back method
 * forwards to the dispatcher with a fixed priority, and nothing is stored between calls.
 */
package com.core.locale;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ApiCompat {
    /**
     * Typed lookup that returns null when the bundle holds nothing under "JobOrFeature".
     */
    public static Object getJobOrFeature(Bundle bundle) {
        return bundle.getParcelable("JobOrFeature", JobOrFeature.class);
    }

    /**
     * Priority 0 is PRIORITY_DEFAULT, and registerDefaultBackCallback, registerBackInvokedCallback
     * and registerOnBackCallback make exactly the same call.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    // Registers at overlay priority.
    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 equals PRIORITY_OVERLAY, which is above the default 0, so this callback is
        // offered the back event before callbacks registered at priority 0 by the other methods.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * 0L sets no flag bits; these Flags objects are what the API 33 PackageManager overloads of
     * getApplicationInfo and getPackageInfo accept.
     */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback toOnBackInvokedCallback(Object callback) {
        // The cast throws unless callback already implements OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Class-typed read of the Serializable extra under "ik_hp_mdt"; returns null when the intent
     * carries no such extra.
     */
    public static Serializable getHashMapExtra(Intent intent) {
        return intent.getSerializableExtra("ik_hp_mdt", HashMap.class);
    }

    public static Object getActionDocumentExtra(Intent intent) {
        return intent.getParcelableExtra("ACTION_DOCUMENT_ARG", DocumentItem.class);
    }

    /**
     * Same key as getActionDocumentExtra, read from a Bundle instead of an Intent's extras.
     */
    public static Object getActionDocument(Bundle bundle) {
        return bundle.getParcelable("ACTION_DOCUMENT_ARG", DocumentItem.class);
    }

    public static void registerBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object getDocumentItemExtra(Intent intent) {
        return intent.getParcelableExtra("DOCUMENT_ITEM", DocumentItem.class);
    }

    public static Object getDocumentItem(Bundle bundle) {
        return bundle.getParcelable("DOCUMENT_ITEM", DocumentItem.class);
    }

    public static void registerOnBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
