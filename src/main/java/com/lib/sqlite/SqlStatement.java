package com.lib.sqlite;

/**
 * A closeable statement handle with typed bind, step and read accessors.
 */
public interface SqlStatement extends AutoCloseable {
    void bindLong(int i, long j);

    void bindNull(int i);

    boolean step();

    int getColumnCount();

    String getColumnName(int i);

    long getLong(int i);

    boolean isNull(int i);

    void bindText(int i, String str);

    void reset();

    String getText(int i);
}
