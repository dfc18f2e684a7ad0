/*
 * Base logger that writes to Android's Log under a tag and prefix supplied by a subclass. log,
 * info, warn, error and the *Formatted methods write only while enabled, while logInfo, logWarn
 * and logError always write. Formatted text goes through formatSafely, which puts the prefix in
 * front of the subclass's formatMessage result.
 */
package com.yandex.metrica.logger;

import android.util.Log;

public abstract class AbstractLogger {

    /**
     * volatile so that enable or disable called on one thread is seen by logging calls on other
     * threads.
     */
    private volatile boolean enabled = false;

    public AbstractLogger(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public abstract String getTag();

    public abstract String getPrefix();

    public abstract String formatMessage(String format, Object[] arguments);


    public void logInfo(final String format, final Object... arguments) {
        final String message = formatSafely(format, arguments);
        Log.println(Log.INFO, getTag(), message);
    }

    public void logWarn(final String format, final Object... arguments) {
        final String message = formatSafely(format, arguments);
        Log.println(Log.WARN, getTag(), message);
    }

    /**
     * The stack trace goes after a newline; Log.getStackTraceString gives an empty string for a
     * null throwable.
     */
    public void logError(final Throwable t, final String format, final Object... arguments) {
        final String message = formatSafely(format, arguments);
        Log.println(Log.ERROR, getTag(), message + "\n" + Log.getStackTraceString(t));
    }


    public void log(final int priority, final String message) {
        if (isEnabled()) {
            Log.println(priority, getTag(), withPrefix(message));
        }
    }


    public void info(final String message) {
        log(Log.INFO, message);
    }


    public void warn(final String message) {
        log(Log.WARN, message);
    }


    public void error(final String message) {
        log(Log.ERROR, message);
    }


    public boolean isActive() {
        return enabled;
    }

    public void logFormatted(
            final int priority,
            final String format,
            final Object... arguments
    ) {
        if (isEnabled()) {
            Log.println(priority, getTag(), formatSafely(format, arguments));
        }
    }

    public void infoFormatted(final String format, final Object... arguments) {
        logFormatted(Log.INFO, format, arguments);
    }

    public void warnFormatted(final String format, final Object... arguments) {
        logFormatted(Log.WARN, format, arguments);
    }

    /**
     * A null format becomes empty. If getPrefix or formatMessage throws, for example
     * IllegalFormatException from a format and arguments that do not match, the arguments are
     * dropped and getHeader is logged instead, which by default is the bare prefix.
     */
    private String formatSafely(String format, final Object[] arguments) {
        String message;
        try {
            format = orEmpty(format);
            message = getPrefix() + formatMessage(format, arguments);
        } catch (Throwable throwable) {
            message = getHeader();
        }
        return message;
    }

    public String getHeader() {
        return getPrefix();
    }

    /**
     * A null message becomes the prefix alone.
     */
    private String withPrefix(final String message) {
        return getPrefix() + orEmpty(message);
    }

    private static String orEmpty(final String s) {
        return s == null ? "" : s;
    }
}
