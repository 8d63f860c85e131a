/*
 * Event carrying one show flag. Equality and hash depend on that flag alone, so any two events
 * with the same flag are interchangeable as map or set keys.
 */
package com.app.main;

public final class ShowLoadingView implements MainEvent {

    public final boolean show;

    public ShowLoadingView(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLoadingView)) {
            return false;
        }
        return this.show == ((ShowLoadingView) other).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ShowLoadingView(show=" + this.show + ")";
    }
}
