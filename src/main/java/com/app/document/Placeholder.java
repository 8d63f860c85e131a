/*
 * Declares a final class with no fields or methods of its own.
 */
package com.app.document;

public final class Placeholder {
}
