package com.dortalor.sdk.ik_sdk.db;

/**
 * String helper of the SDK database's validation messages.
 */
public final class Strings {
    private Strings() {
    }

    /** Joins the string forms of the parts, in order. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
