package com.app.main;

/**
 * Event carrying an exit flag. Equality and hash depend only on that flag, so any two events with
 * the same flag are equal.
 */
public final class ExitApp implements MainEvent {

    public final boolean exit;

    public ExitApp(boolean z) {
        this.exit = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitApp)) {
            return false;
        }
        ExitApp exitApp = (ExitApp) obj;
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
