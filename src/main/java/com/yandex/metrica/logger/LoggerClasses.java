/*
 * Fully qualified names of the logging classes. DebugLogger.formatMessage skips stack frames whose
 * class is listed here to find the code that called the logger.
 */
package com.yandex.metrica.logger;

import java.util.Arrays;
import java.util.List;

public class LoggerClasses {
    public static final List<String> loggerClassNames = Arrays.asList(LoggerClasses.class.getName(), AbstractLogger.class.getName(), DebugLogger.class.getName(), PublicLogger.class.getName(), InternalLogger.class.getName(), ReleaseLogger.class.getName(), ServiceLogger.class.getName(), LoggerStorage.class.getName(), LogFacade.class.getName());

    public LoggerClasses(AbstractLogger logger, boolean enabled) {
        new DelimiterPattern();
    }

}
