/*
 * Passes each exception and its environment string, unchanged, to the ExceptionConfig given at
 * construction; nothing is kept or filtered.
 */
package com.yandex.metrica.reporting;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

/**
 * Hands what an ExceptionProcessor reports to an ExceptionConfig.
 */
public class ExceptionProcessorAdapter implements ExceptionProcessor.Reporter {

    private final ExceptionConfig config;

    public ExceptionProcessorAdapter(final ExceptionConfig config) {
        this.config = config;
    }

    @Override
    public void reportException(final String errorEnvironment, final Throwable exception) {
        // A null config fails only here, when an exception is reported.
        config.report(errorEnvironment, exception);
    }
}
