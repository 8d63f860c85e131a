/*
 * Immutable value for the auto-scroll controls: a play state, an isShow flag, a direction and a
 * speed. The no-argument constructor gives the starting value and copy$default derives a changed
 * copy. equals, hashCode and toString each cover the same four fields, so instances with equal
 * fields compare and hash equal.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.pdf.reader.presentation.pdf_reader.AutoScrollDirection;
import com.dortalor.pdf.reader.presentation.pdf_reader.AutoScrollState;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.effects.y;

/* Auto-scroll UI state */
public final class AutoScrollUiState {

    public final AutoScrollState state;
    public final boolean isShow;
    public final AutoScrollDirection direction;
    public final int speed;

    public AutoScrollUiState() {
        // Starting value: paused, isShow true, direction DOWN, speed 1.
        this(AutoScrollState.PAUSE, true, AutoScrollDirection.DOWN, 1);
    }

    public AutoScrollUiState(AutoScrollState state, boolean isShow, AutoScrollDirection direction, int speed) {
        // Both enum fields must be non-null, and a null state or direction fails here; speed
        // accepts any int, with no range check.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.state = state;
        this.isShow = isShow;
        this.direction = direction;
        this.speed = speed;
    }

    /**
     * Each set bit of i keeps the source's field instead of the argument: 1 state, 2 isShow, 4
     * direction, 8 speed. With i = 13 (1+4+8) only the passed isShow is used, so copy$default(s,
     * x, false, y, 0, 13) equals s except that isShow is false.
     */
    public static AutoScrollUiState copy$default(AutoScrollUiState autoScrollUiState, AutoScrollState state, boolean isShow, AutoScrollDirection direction, int speed, int i) {
        if ((i & 1) != 0) {
            state = autoScrollUiState.state;
        }
        if ((i & 2) != 0) {
            isShow = autoScrollUiState.isShow;
        }
        if ((i & 4) != 0) {
            direction = autoScrollUiState.direction;
        }
        if ((i & 8) != 0) {
            speed = autoScrollUiState.speed;
        }
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(direction, "direction");
        return new AutoScrollUiState(state, isShow, direction, speed);
    }

    @Override
    public boolean equals(Object datum) {
        if (this == datum) {
            return true;
        }
        if (!(datum instanceof AutoScrollUiState)) {
            return false;
        }
        AutoScrollUiState autoScrollUiState = (AutoScrollUiState) datum;
        return state == autoScrollUiState.state && isShow == autoScrollUiState.isShow && direction == autoScrollUiState.direction && speed == autoScrollUiState.speed;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(speed) + ((direction.hashCode() + y.b(state.hashCode() * 31, 31, isShow)) * 31);
    }

    @Override
    public String toString() {
        return "AutoScrollUiState(state=" + state + ", isShow=" + isShow + ", direction=" + direction + ", speed=" + speed + ")";
    }
}
