package com.app.logging;

import com.ralrono.logging.AppLogger;

/**
 * The app's logger. ErrorReporter (also named logger, Default, errorReporter and instance by its
 * callers) forwards every call to the loggers in {@link #loggers}; none is registered by default,
 * so a call does nothing until one is.
 */
public final class LoggerHolder {

    /**
     * The registered loggers. Each must be a reporting logger (kind 0), never a forwarding one.
     */
    public static volatile AppLogger[] loggers = new AppLogger[0];

    public static final AppLogger ErrorReporter = new AppLogger(1);

    public static final AppLogger logger = ErrorReporter;

    public static final AppLogger Default = ErrorReporter;

    public static final AppLogger errorReporter = ErrorReporter;

    public static final AppLogger instance = ErrorReporter;

    private LoggerHolder() {
    }

    /**
     * Tags the next log call made on this thread.
     */
    public static void tag(String tag) {
        ErrorReporter.setTag(tag);
    }

    public static void debug(String message, Object... args) {
        ErrorReporter.debug(message, args);
    }
}
