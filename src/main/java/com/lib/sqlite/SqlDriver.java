/*
 * Opens an SqlConnection from a single string argument.
 */
package com.lib.sqlite;

public interface SqlDriver {
    SqlConnection open(String str);
}
