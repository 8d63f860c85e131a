/*
 * Event value holding one exit flag. Two instances are equal exactly when their flags match, and
 * the hash comes from that flag alone, so it agrees with equals.
 */
package com.app.main;

public final class ExitApp implements MainEvent {

    public final boolean exit;

    public ExitApp(boolean exit) {
        this.exit = exit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExitApp)) {
            return false;
        }
        ExitApp exitApp = (ExitApp) other;
        return this.exit == exitApp.exit;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.exit);
    }

    @Override
    public final String toString() {
        return "ExitApp(exit=" + this.exit + ")";
    }
}
