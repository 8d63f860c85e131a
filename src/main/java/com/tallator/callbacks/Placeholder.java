/*
 * Empty final class with no fields, methods or behavior.
 */
package com.tallator.callbacks;

public final class Placeholder {}
