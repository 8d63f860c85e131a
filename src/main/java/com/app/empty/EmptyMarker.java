package com.app.empty;

/**
 * Final with no members, so instances carry no data and cannot be subclassed.
 */
public final class EmptyMarker {
}
