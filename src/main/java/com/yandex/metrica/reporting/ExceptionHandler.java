/*
 * Receives a throwable together with an error environment string.
 */
package com.yandex.metrica.reporting;

public interface ExceptionHandler {

    void onException(final String errorEnvironment, final Throwable exception);

}
