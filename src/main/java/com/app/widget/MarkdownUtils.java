/*
 * Empty final class with no members, so it has no behaviour.
 */
package com.app.widget;

public final class MarkdownUtils {
}
