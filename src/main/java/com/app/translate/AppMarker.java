/*
 * Empty final class with no fields or methods.
 */
package com.app.translate;

public final class AppMarker {
}
