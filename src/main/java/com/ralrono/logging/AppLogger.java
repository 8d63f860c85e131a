/*
 * Routes logging calls either to Crashlytics or to a shared list of loggers, depending on kind. A
 * kind 1 instance forwards each warn, debug, error and throwable call to every logger in
 * LoggerHolder.loggers. Any other kind sends the call into log() with a fixed priority: 3 for
 * debug, 5 for warn, and 6 for errors and throwables. A kind 0 instance sends only priority 6
 * calls that carry a throwable on to Crashlytics.
 */
package com.ralrono.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import com.app.logging.LoggerHolder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public final class AppLogger {
    /**
     * Each instance keeps one tag per thread; setTag writes it, and the next log() call on that
     * thread clears it.
     */
    public final ThreadLocal threadTag;
    // 0: reports to Crashlytics, 1: forwards to every registered logger
    public final int kind;

    /**
     * The tag goes on every logger in LoggerHolder.loggers, and only for the calling thread; this
     * instance is tagged only if it is in that list.
     */
    public void setTag(String tag) {
        for (AppLogger appLogger : LoggerHolder.loggers) {
            appLogger.threadTag.set(tag);
        }
    }

    public final void log(int priority, Throwable t, String message, Object... args) {
        // A tag therefore lasts at most until this thread's next log call.
        if (threadTag.get() != null) {
            threadTag.remove();
        }
        // the Crashlytics logger skips everything below INFO
        switch (kind) {
            // A debug call at priority 3 stops here, while warn at 5 and error at 6 go on.
            case 0:
                if (priority >= 4) {
                    break;
                } else {
                    return;
                }
            default:
                break;
        }
        // With no message text, the stack trace becomes the whole message; with neither a message
        // nor a throwable, nothing is logged.
        if (message == null || message.length() == 0) {
            if (t == null) {
                return;
            }
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            message = sw.toString();
            Intrinsics.checkNotNullExpressionValue(message, "sw.toString()");
        } else {
            // Formatting happens only when arguments are given, so a literal % without args is
            // left as it is. For example, "Page %d" with 3 becomes "Page 3".
            if (args.length != 0) {
                message = String.format(message, Arrays.copyOf(args, args.length));
            }
            if (t != null) {
                StringWriter sw = new StringWriter(256);
                PrintWriter pw = new PrintWriter(sw, false);
                t.printStackTrace(pw);
                pw.flush();
                String trace = sw.toString();
                Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
                message = (message + "\n") + trace;
            }
        }
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                // Kind 0 reports only when there is a throwable and the priority is 6, so warn and
                // error(message) build their text and then stop here.
                if (t == null || priority != 6) {
                    return;
                }
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance(...)");
                crashlytics.log(message);
                crashlytics.recordException(t);
                return;
            default:
                // Any kind other than 0 that reaches this point throws. The kind 1 branches of the
                // methods below forward to other loggers and never call log().
                Intrinsics.checkNotNullParameter(message, "message");
                throw new AssertionError();
        }
    }

    public void logThrowableWithMessage(Throwable t, String message, Object... args) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for(AppLogger logger : LoggerHolder.loggers) {
                    // Each logger receives its own copy of args, so one receiver changing the
                    // array cannot affect the next.
                    logger.logThrowableWithMessage(t, message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                log(6, t, message, Arrays.copyOf(args, args.length));
                break;
        }
    }

    public AppLogger(int kind) {
        this.kind = kind;
        this.threadTag = new ThreadLocal();
    }

    public void logThrowable(Throwable t) {
        switch (kind) {
            case 1:
                for(AppLogger logger : LoggerHolder.loggers) {
                    logger.logThrowable(t);
                }
                break;
            default:
                log(6, t, (String) null, new Object[0]);
                break;
        }
    }

    public void warn(String message, Object... args) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for(AppLogger logger : LoggerHolder.loggers) {
                    logger.warn(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                log(5, null, message, Arrays.copyOf(args, args.length));
                break;
        }
    }

    /**
     * At kind 0, debug output is always dropped at the priority check in log().
     */
    public void debug(String message, Object... args) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for(AppLogger logger : LoggerHolder.loggers) {
                    logger.debug(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                log(3, null, message, Arrays.copyOf(args, args.length));
                break;
        }
    }

    // Other names the callers use for the calls above.

    public void tag(String tag) {
        setTag(tag);
    }

    public void d(String message, Object... args) {
        debug(message, args);
    }

    /**
     * This overload logs at debug priority 3 through debug(), unlike log(int, ...), which takes
     * the priority as an argument.
     */
    public void log(String message, Object... args) {
        debug(message, args);
    }

    /**
     * No arguments are passed, so at kind 0 this is dropped as a debug call.
     */
    public void report(String message) {
        debug(message);
    }

    public void report(Throwable t) {
        logThrowable(t);
    }

    public void logError(Throwable t) {
        logThrowable(t);
    }

    public void error(Throwable t) {
        logThrowable(t);
    }

    public void error(Throwable t, String message, Object... args) {
        logThrowableWithMessage(t, message, args);
    }

    /**
     * The args array is empty, so the message is used as written and is never passed to
     * String.format.
     */
    public void reportError(Throwable t, String message) {
        logThrowableWithMessage(t, message);
    }

    public void error(String message, Object... args) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for(AppLogger logger : LoggerHolder.loggers) {
                    logger.error(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(args, "args");
                log(6, null, message, Arrays.copyOf(args, args.length));

                break;
        }
    }
}
