/*
 * A fixed table of ranked entries, each rank paired with an inclusive flag, and a dominance test
 * between two entries.
 */
package com.app.levels;

public final class Precedence {
    public static final Precedence TWO;
    public static final Precedence FOUR;
    public static final Precedence SIX;
    public static final Precedence NINE;

    public static final Precedence ZERO = new Precedence(0, false);
    /**
     * Ranks 0 to 9 alternate the flag false, true, then rank 10 appears with both flags; TWO,
     * FOUR, SIX and NINE are assigned inside this initializer, so they are the same instances as
     * the array entries.
     */
    public static final Precedence[] VALUES = {ZERO, new Precedence(1, true), (TWO = new Precedence(2, false)), new Precedence(3, true), (FOUR = new Precedence(4, false)), new Precedence(5, true), (SIX = new Precedence(6, false)), new Precedence(7, true), new Precedence(8, false), (NINE = new Precedence(9, true)), new Precedence(10, false), new Precedence(10, true)};
    public final int rank;
    public final boolean inclusive;

    public Precedence(int rank, boolean inclusive) {
        this.rank = rank;
        this.inclusive = inclusive;
    }

    // Lower ranks win; equal ranks win only for non-inclusive entries or NINE.
    public final boolean dominates(Precedence other) {
        int otherRank = other.rank;
        int thisRank = this.rank;
        if (thisRank < otherRank) {
            return true;
        }
        // Example: two entries of rank 3 with inclusive true give false, while ZERO against ZERO
        // gives true; NINE is matched by identity.
        return (!this.inclusive || NINE == this) && thisRank == otherRank;
    }
}
