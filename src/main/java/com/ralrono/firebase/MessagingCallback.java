/*
 * Lets one FirebaseMessaging instance act as both a new-token listener and a task success
 * listener. Token events always go to FirebaseMessaging.d, and success results go to a or j
 * depending on the variant fixed at construction.
 */
package com.ralrono.firebase;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final int variant;
    public final FirebaseMessaging messaging;

    public MessagingCallback(FirebaseMessaging firebaseMessaging, int variant) {
        this.variant = variant;
        this.messaging = firebaseMessaging;
    }

    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public void onNewToken(String token) {
        FirebaseMessaging.d(this.messaging, token);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Variant 1 treats the task result as Void, and any other value treats it as a
        // CloudMessage, so a mismatched variant throws ClassCastException.
        switch (this.variant) {
            case 1:
                FirebaseMessaging.a(this.messaging, (Void) obj);
                return;
            default:
                FirebaseMessaging.j(this.messaging, (CloudMessage) obj);
                return;
        }
    }
}
