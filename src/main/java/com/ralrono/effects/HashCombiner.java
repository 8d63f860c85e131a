package com.ralrono.effects;

import java.util.List;

/**
 * Shared steps of hashCode and message bodies: folding a boolean field into a running hash the
 * way a data class does, (hash + field's hash) * multiplier, and joining message parts.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int combineBooleanHash(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    /**
     * The prefix followed by the value's text, e.g. an ad error appended to a log line.
     */
    public static String combine(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * start + first + middle + second + end, e.g. "toIndex (" 5 ") is greater than size (" 3 ").".
     */
    public static String concatParts(int first, String start, String middle, int second, String end) {
        return start + first + middle + second + end;
    }

    /**
     * The element n places from the end: 1 gives the last one.
     */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
