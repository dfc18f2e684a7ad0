package com.yandex.metrica.reporting;

/**
 * Where exception reports go, handed in by the app that uses the SDK.
 */
public interface ExceptionConfig {

    void report(final String errorEnvironment, final Throwable exception);

}
