/*
 * An empty final class with no fields or methods, so it neither holds state nor offers anything to
 * call.
 */
package com.tallator.dialog;

public final class Defaults {
}
