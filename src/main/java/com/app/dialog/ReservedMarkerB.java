/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.app.dialog;

public final class ReservedMarkerB {}
