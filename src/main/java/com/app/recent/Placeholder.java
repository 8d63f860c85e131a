/*
 * Declares an empty final class with no fields and no methods.
 */
package com.app.recent;

public final class Placeholder {}
