package com.app.util;

/**
 * Two independent boolean flags. Both are false until set.
 */
public final class PrintFlags {
    public boolean enabled;
    public boolean visible;
}
