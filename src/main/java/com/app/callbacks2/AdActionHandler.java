/*
 * Abstract handler told when an action is either triggered or cancelled.
 */
package com.app.callbacks2;

public abstract class AdActionHandler {
    public abstract void onActionCancelled();

    public abstract void onActionTriggered();
}
