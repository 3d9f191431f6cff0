/*
 * Formats messages and hands them to the wrapped logger at a fixed level: 1 for logDebug, 3 for
 * logWarning and 4 for logError, all under one tag. Each message may be expanded with
 * String.format and prefixed, and logError, like logDebug when given an exception, appends a stack
 * trace. Only logDebug checks isLoggable up front; the other two leave filtering to the logger.
 * Every method casts the logger to AndroidLogger, so any other LogWriter fails with
 * ClassCastException.
 */
package crash.logging;

import com.google.android.material.datepicker.v_2;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.EnumOrdinals;

public final class PrefixedLogger {

    public final String tag;
    public final String prefix;
    public final LogWriter logger;

    public PrefixedLogger(LogWriter logger, String tag, String prefix) {
        this.logger = logger;
        this.tag = tag;
        this.prefix = prefix;
    }

    public void logDebug(String fmt, Exception inner, Object... args) {
        if (!isLoggable()) {
            return;
        }
        String composed = formatMessage(fmt, args);
        if (inner != null) {
            StringBuilder append = v_2.b(composed, "\n");
            StringWriter errorWriter = new StringWriter();
            // The exception's full stack trace is appended to the composed message.
            inner.printStackTrace(new PrintWriter(errorWriter));
            append.append(errorWriter.toString());
            composed = append.toString();
        }
        System.currentTimeMillis();
        ((AndroidLogger) this.logger).println(1, this.tag, composed);
    }

    public void logError(String fmt, Throwable t) {
        String composed = formatMessage(fmt, new Object[0]);
        StringWriter errorWriter = new StringWriter();
        t.printStackTrace(new PrintWriter(errorWriter));
        String finalMessage = composed + "\n" + errorWriter.toString();
        System.currentTimeMillis();
        ((AndroidLogger) this.logger).println(4, this.tag, finalMessage);
    }

    public boolean isLoggable() {
        // Debug output is allowed only when minLevel's ordinal is 0 or less.
        return EnumOrdinals.ordinal(((AndroidLogger) this.logger).minLevel) <= 0;
    }

    public void logWarning(String fmt) {
        String composed = formatMessage(fmt, new Object[0]);
        System.currentTimeMillis();
        ((AndroidLogger) this.logger).println(3, this.tag, composed);
    }

    public String formatMessage(String fmt, Object... args) {
        // Formatting runs only when args are given, so "50% done" logged without args passes
        // through untouched instead of failing in String.format.
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        if (this.prefix != null) {
            // With prefix "Net" and message "timeout", the result is "Net - timeout".
            return this.prefix + " - " + fmt;
        }
        return fmt;
    }
}
