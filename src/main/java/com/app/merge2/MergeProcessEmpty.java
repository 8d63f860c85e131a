/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.merge2;

public final class MergeProcessEmpty {}
