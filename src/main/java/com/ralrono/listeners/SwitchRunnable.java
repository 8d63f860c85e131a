/*
 * Runs one of two static file-list operations on the given activity: kind 0 loads the files and
 * any other kind reloads them. The work can be handed to anything that accepts a Runnable.
 */
package com.ralrono.listeners;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final com.dortalor.pdfreader.activity.ViewFiles_Activity activity;

    public SwitchRunnable(com.dortalor.pdfreader.activity.ViewFiles_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @java.lang.Override
    public final void run() {
        switch (kind) {
            case 0: com.dortalor.pdfreader.activity.ViewFiles_Activity.loadFiles(this.activity); break;
            default: com.dortalor.pdfreader.activity.ViewFiles_Activity.reloadFiles(this.activity); break;
        }
    }
}
