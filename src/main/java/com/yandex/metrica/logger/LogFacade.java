package com.yandex.metrica.logger;

/**
 * One of the SDK's logging classes, named in LoggerClasses so that its frames are not taken for
 * the caller of a log line.
 */
public class LogFacade {
}
