/*
 * Defers a FirebaseMessaging call to whatever thread runs it. Variant 0 calls c and any other
 * variant calls i, each with the stored instance.
 */
package com.ralrono.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTaskRunner implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;

    public MessagingTaskRunner(FirebaseMessaging firebaseMessaging, int variant) {
        this.variant = variant;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        // No completion source is involved, so the caller gets no signal when the call finishes.
        switch (this.variant) {
            case 0:
                FirebaseMessaging.c(this.messaging);
                return;
            default:
                FirebaseMessaging.i(this.messaging);
                return;
        }
    }
}
