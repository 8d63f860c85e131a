/*
 * Packs a rollouts-state subscriber and a state into a Runnable so the pair can be run later; type
 * picks which static RolloutsStateSubscriptionsHandler method run calls with them.
 */
package com.dortalor.firebase.rollouts;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateRunnable implements Runnable {

    /**
     * Fixed at construction, so repeated runs call the same method.
     */
    public final int type;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateRunnable(RolloutsStateSubscriber subscriber, RolloutsState state, int type) {
        this.type = type;
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RolloutsStateSubscriptionsHandler.b(subscriber, state);
                break;
            // Every type other than 0 takes this branch, negatives included.
            default:
                RolloutsStateSubscriptionsHandler.c(subscriber, state);
        }
    }
}
