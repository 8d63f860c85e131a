/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.ralrono.widget;

public final class WidgetPlaceholder {
}
