/*
 * Open database connection that prepares statements from SQL text and can be closed.
 */
package com.lib.sqlite;

public interface SqlConnection extends AutoCloseable {
    SqlStatement prepareStatement(String sql);
}
