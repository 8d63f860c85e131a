/*
 * A fixed set of five coded entries, each carrying two boolean flags, with named constants
 * pointing at entries in VALUES.
 */
package com.app.levels;

public final class StateFlags {
    public static final StateFlags SECOND;
    public static final StateFlags THIRD;
    public static final StateFlags FOURTH;

    public static final StateFlags DEFAULT = new StateFlags(0, true, false);
    /**
     * Codes equal array positions 0 to 4; only code 1 has flagTwo set and only code 2 has flagOne
     * cleared.
     */
    public static final StateFlags[] VALUES = {DEFAULT, new StateFlags(1, true, true), (SECOND = new StateFlags(2, false, false)), (THIRD = new StateFlags(3, true, false)), (FOURTH = new StateFlags(4, true, false))};
    public final int code;
    public final boolean flagOne;
    public final boolean flagTwo;

    public StateFlags(int code, boolean flagOne, boolean flagTwo) {
        this.code = code;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }
}
