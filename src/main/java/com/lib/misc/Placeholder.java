package com.lib.misc;

/**
 * Empty final class with no members that cannot be subclassed.
 */
public final class Placeholder {
}
