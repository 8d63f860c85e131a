/*
 * Wraps a FirebaseMessaging call as a Runnable so it can be handed to an executor. The stored
 * variant picks which static method receives the instance and the task completion source.
 */
package com.ralrono.firebase;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public MessagingRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int variant) {
        this.variant = variant;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        FirebaseMessaging firebaseMessaging = this.messaging;
        TaskCompletionSource taskCompletionSource = this.source;
        // Variant 0 calls o and 1 calls e. Every other value, including negatives, falls through
        // to f, and the same completion source is passed to each.
        switch (variant) {
            case 0:
                FirebaseMessaging.o(firebaseMessaging, taskCompletionSource);
                return;
            case 1:
                FirebaseMessaging.e(firebaseMessaging, taskCompletionSource);
                return;
            default:
                FirebaseMessaging.f(firebaseMessaging, taskCompletionSource);
                return;
        }
    }
}
