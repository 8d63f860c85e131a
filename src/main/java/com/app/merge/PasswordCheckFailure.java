package com.app.merge;

/**
 * The password entered for a protected merge file does not open it. Stateless, so one instance
 * serves every failure.
 */
public final class PasswordCheckFailure implements MergeResult {
    public static final PasswordCheckFailure INSTANCE = new PasswordCheckFailure();

    private PasswordCheckFailure() {
    }

    @Override
    public final String toString() {
        return "CheckPassWordFailure";
    }
}
