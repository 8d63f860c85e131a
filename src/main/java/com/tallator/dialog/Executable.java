/*
 * A single-method callback whose execute takes no arguments and returns nothing.
 */
package com.tallator.dialog;

public interface Executable {
    void execute();
}
