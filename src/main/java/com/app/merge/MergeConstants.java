/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.merge;

public final class MergeConstants {
}
