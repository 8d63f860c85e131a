/*
 * Holds one process-wide SharedPreferences file, opened by init, and provides static writes to it.
 * Every writer reads the volatile field once and does nothing while it is still null, so calls
 * made before init succeeds are dropped without error. Writes use apply, which updates the
 * in-memory values at once and writes to disk in the background.
 */
package com.dortalor.sdk.ik_sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class BillPrefs {

    public static final BillPrefs INSTANCE = new BillPrefs();
    /**
     * Assigned only inside init's synchronized block. It is volatile so that the unlocked checks
     * in init and in the writers see the reference once it is set.
     */
    public static volatile SharedPreferences prefs = null;

    /**
     * Stores true under key; this class has no false-writing counterpart, so clearing a flag goes
     * through remove.
     */
    public static void markTrue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The field is copied to a local so the null check and edit() use the same reference.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean(key, true);
                if (editorPutBoolean != null) {
                    editorPutBoolean.apply();
                }
            }
        }
    }

    /**
     * Both key and value must be non-null; a null value throws instead of removing the key.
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
     * Removing a key that is absent is harmless, and nothing is done if prefs is still null.
     */
    public static void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorRemove = editorEdit.remove(key);
                if (editorRemove != null) {
                    editorRemove.apply();
                }
            }
        }
    }

    /**
     * Uses double-checked locking: the first test skips the lock once prefs is set, and the second
     * stops two threads that both saw null from opening the file twice.
     */
    public final void init(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        if (prefs != null) {
            return;
        }
        synchronized (this) {
            if (prefs == null) {
                try {
                    // Mode 0 is Context.MODE_PRIVATE.
                    prefs = applicationContext.getSharedPreferences("ik_sdk_bill_lc", 0);
                } catch (Throwable th) {
                    // A failure to open is swallowed. prefs stays null, every write stays a no-op,
                    // and a later init call will try again.
                    ResultKt.createFailure(th);
                }
            }
        }
    }
}
