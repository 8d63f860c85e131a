/*
 * Static wrappers over Android receiver registration, content queries and audio focus, each
 * passing its arguments straight through and adding a fixed flag where the platform call needs
 * one. The class is abstract and holds no state, so it is only used through its static methods.
 */
package com.dortalor.ads.dispatch;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

public abstract class AudioReceiverHelper {

    // Flag 2 is Context.RECEIVER_EXPORTED.
    public static Intent registerReceiverForResult(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Returns what Context.registerReceiver returns: the sticky broadcast that matches the
        // filter, or null when there is none.
        return context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static Cursor queryContent(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs) {
        // Uses the Bundle-argument query overload with no CancellationSignal, so the query cannot
        // be cancelled from here, and the caller must close the returned Cursor.
        return contentResolver.query(uri, projection, queryArgs, null);
    }

    // 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT.
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(2);
    }

    public static void doNothing() {
    }

    /**
     * Same registration as registerReceiverForResult, but the sticky Intent is dropped.
     */
    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
