package com.app.text;

import kotlin.text.StringsKt;

/**
 * String checks and searches the file, dialog and print code share, over kotlin.text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /**
     * Index of the last c in text, or -1. The two ints are unused defaults (start from the end,
     * case sensitive).
     */
    public static int lastIndexOfChar(CharSequence text, int unused, int defaults, char c) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }

    /**
     * Index of the last occurrence of other in text, or -1, searching from the end, case
     * sensitive.
     */
    public static int lastIndexOfString(int defaults, CharSequence text, String other) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    public static String substringAfterLast(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return isBlank(text);
    }
}
