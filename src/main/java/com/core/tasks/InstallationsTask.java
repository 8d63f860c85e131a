/*
 * Runnable that passes its stored FirebaseInstallations and flag to FirebaseInstallations.c for
 * kind 0, or to FirebaseInstallations.b for any other kind. All fields are final, so the values
 * are fixed when the task is built, before it is handed to whatever runs it.
 */
package com.core.tasks;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {

    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public InstallationsTask(FirebaseInstallations installations, boolean flag, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.flag);
                return;
        }
    }
}
