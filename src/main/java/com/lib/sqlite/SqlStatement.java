/*
 * Prepared statement that binds long, text or null parameters by index, steps through result rows,
 * reads column names and values, and can be reset for reuse.
 */
package com.lib.sqlite;

public interface SqlStatement extends AutoCloseable {
    void bindLong(int index, long value);

    void bindNull(int index);

    boolean step();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    boolean isNull(int index);

    void bindText(int index, String value);

    void reset();

    String getText(int index);
}
