/*
 * Debug logger with an empty prefix and a fixed tag. formatMessage fills the format with
 * String.format in Locale.US, then puts the thread id and the caller found on the stack in front,
 * giving for example [12] Foo.run: text.
 */
package com.yandex.metrica.logger;

import java.util.Locale;

public class DebugLogger extends AbstractLogger {

    public DebugLogger(final boolean enabled) {
        super(enabled);
    }

    @Override
    public String getTag() {
        return "AppMetricaDebug";
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String formatMessage(String format, Object[] arguments) {
        // With no arguments the format is kept verbatim, so a literal % needs no escaping.
        if (arguments != null && !(arguments.length == 0)) {
            format = String.format(Locale.US, format, arguments);
        }
        // Stays <unknown> when every frame belongs to a logging class.
        String callingMethod = "<unknown>";
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        // the first frames belong to the logging machinery; find the first caller outside of it
        for (int i = 0; i < stackTrace.length; i++) {
            if (!LoggerClasses.loggerClassNames.contains(stackTrace[i].getClassName())) {
                String fullClassName = stackTrace[i].getClassName();
                String className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
                // Only the part after the last '$' is kept: a.b.Outer$1 becomes 1, while a.b.Foo
                // stays Foo.
                String anonymousInnerClassName = className.substring(className.lastIndexOf('$') + 1);
                callingMethod = anonymousInnerClassName + "." + stackTrace[i].getMethodName();
                break;
            }
        }
        return String.format(
                Locale.US,
                "[%d] %s: %s",
                Thread.currentThread().getId(),
                callingMethod,
                format
        );
    }
}
