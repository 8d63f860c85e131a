package com.dortalor.pdf.reader.home;

/**
 * Empty final class with no members that cannot be subclassed.
 */
public final class Home2Placeholder {
}
