/*
 * Provides the same init-once store as BillPrefs, but on its own file and with typed writers for
 * float, long, String and boolean. Writers called before init, or after a failed init, return
 * without storing anything. Because the file is separate, a key written here never collides with
 * the same key in BillPrefs.
 */
package com.dortalor.sdk.ik_sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class DataPrefs {

    public static final DataPrefs INSTANCE = new DataPrefs();
    /**
     * Is null until init succeeds and set only once after that; volatile so the unlocked reads in
     * the writers and in init see the assigned instance.
     */
    public static volatile SharedPreferences prefs = null;

    /**
     * The value is stored as a float; storing a double value through here loses precision in the
     * conversion.
     */
    public static void putFloat(String key, float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutFloat = editorEdit.putFloat(key, value);
                if (editorPutFloat != null) {
                    editorPutFloat.apply();
                }
            }
        }
    }

    /**
     * The stored type matters for reading: SharedPreferences throws ClassCastException if a key
     * written as long is read as another type.
     */
    public static void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutLong = editorEdit.putLong(key, value);
                if (editorPutLong != null) {
                    editorPutLong.apply();
                }
            }
        }
    }

    /**
     * Both arguments are null-checked, so a null value throws rather than clearing the key.
     */
    public static void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutString = editorEdit.putString(key, value);
                if (editorPutString != null) {
                    editorPutString.apply();
                }
            }
        }
    }

    /**
     * Unlike BillPrefs.markTrue, this writes either true or false.
     */
    public static void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean(key, value);
                if (editorPutBoolean != null) {
                    editorPutBoolean.apply();
                }
            }
        }
    }

    /**
     * init reads prefs without the lock and returns at once if it is already set, so only the
     * first successful call opens the file.
     */
    public final void init(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        if (prefs != null) {
            return;
        }
        synchronized (this) {
            // The second check inside the lock keeps a thread that lost the race from replacing
            // the instance already opened.
            if (prefs == null) {
                try {
                    // Opened in private mode (0) under a name different from BillPrefs', so the
                    // two stores are separate files.
                    prefs = applicationContext.getSharedPreferences("ik_sdk_data_lc", 0);
                } catch (Throwable error) {
                    // The throwable is wrapped and discarded; prefs stays null and a later init
                    // call can retry.
                    ResultKt.createFailure(error);
                }
            }
        }
    }
}
