package com.app.text;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers for toString and hashCode bodies and a few sums, each doing one fixed
 * step: append a value and a closing text to a builder and return the text, fold a field into a
 * hash, or compute a short arithmetic form.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    // Builder first: appends the value, then the suffix, and returns the whole text.

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concatWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendField(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendFinalField(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendValue(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendMessage(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    // Value first, builder last: the same append of value and suffix.

    public static String appendAndBuild(Object value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendIntAndSuffix(int value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Appends first, separator, second and a trailing separator, leaving the builder open.
     */
    public static StringBuilder appendAll(StringBuilder sb, Object first, String separator, Object second, String trailing) {
        return sb.append(first).append(separator).append(second).append(trailing);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // Hash folding as a data class's hashCode does it: (hash + field's hash) * multiplier.

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    // Arithmetic.

    /**
     * (one - fraction) * value + offset, e.g. the bottom bar's cradle offset tweened between its
     * radius and its vertical offset.
     */
    public static float subtractMultiplyAdd(float one, float fraction, float value, float offset) {
        return (one - fraction) * value + offset;
    }

    /**
     * Maps a coordinate from a source range starting at start into a target starting at
     * targetStart, scaled by scale.
     */
    public static float scaleValue(float value, float start, float scale, float targetStart) {
        return (value - start) * scale + targetStart;
    }

    /**
     * Checks that value is not null (naming it in the error), then returns the context.
     */
    public static <T> T checkedContext(Object value, String name, T context) {
        Intrinsics.checkNotNullParameter(value, name);
        return context;
    }
}
