/*
 * Declares an empty final class with no members or behavior.
 */
package com.app.dialog;

public final class DialogHelper {
}
