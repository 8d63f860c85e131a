/*
 * Listens to a Firebase task that yields a Boolean and passes its completion or failure on to the
 * listeners held in a RemoteConfigHolder. On completion it also starts a RemoteConfigSyncer
 * coroutine, built from the same holder, on the IO dispatcher. Completion launches the syncer
 * exactly once, whether every listener ran or one threw. Failure only notifies listeners and
 * launches nothing.
 */
package com.dortalor.firebase.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener;
import com.dortalor.sdk.firebase_common.remoteconfig.RemoteConfigHolder;
import com.dortalor.sdk.firebase_common.remoteconfig.RemoteConfigSyncer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoteConfigTaskCallback implements OnCompleteListener<Boolean>, OnFailureListener {

    public final RemoteConfigHolder holder;

    public RemoteConfigTaskCallback(RemoteConfigHolder holder) {
        this.holder = holder;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Boolean> task) {
        // The holder's listener collection must be an ArrayList at run time, or this cast throws
        // before any listener is called.
        Iterator iterator = ((ArrayList) this.holder.listeners).iterator();
        while (iterator.hasNext()) {
            // The first exception from next(), the null check or a listener ends the loop: later
            // listeners are skipped, the syncer is launched and the method returns, so there is
            // still only one launch.
            try {
                IKFirebaseRemoteConfigListener iKFirebaseRemoteConfigListener = (IKFirebaseRemoteConfigListener) iterator.next();
                Intrinsics.checkNotNull(task);
                iKFirebaseRemoteConfigListener.onComplete(task);
            } catch (Exception unused) {
                // A fresh CoroutineScope on Dispatchers.IO is made for each launch and its Job is
                // not kept, so the sync runs on an IO thread independently of this callback and
                // cannot be cancelled from here.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoteConfigSyncer(this.holder, null));
                return;
            }
        }
        // Reached only when every listener returned normally, including when the list is empty.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoteConfigSyncer(this.holder, null));
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        Iterator iterator = ((ArrayList) this.holder.listeners).iterator();
        while (iterator.hasNext()) {
            try {
                IKFirebaseRemoteConfigListener iKFirebaseRemoteConfigListener = (IKFirebaseRemoteConfigListener) iterator.next();
                Intrinsics.checkNotNull(exc);
                iKFirebaseRemoteConfigListener.onError(exc);
            } catch (Exception unused) {
                // Unlike onComplete, a listener that throws here ends notification for the rest
                // without any sync launch.
                return;
            }
        }
    }
}
