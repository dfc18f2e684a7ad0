/*
 * Forwards each exception, with its environment string, to an ExceptionProcessor built from the
 * context and an ExceptionProcessorAdapter over the ExceptionConfig. Construction may throw any
 * Throwable, but onException never lets the processor's failures out.
 */
package com.yandex.metrica.reporting;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class ExceptionReporter implements ExceptionHandler {

    public final ExceptionProcessor exceptionProcessor;

    public ExceptionReporter(
            final ExceptionConfig exceptionConfig,
            final Context context
    ) throws Throwable {
        // Built once here and reused for every reported exception.
        exceptionProcessor =
                new ExceptionProcessor(
                        context,
                        new ExceptionProcessorAdapter(exceptionConfig)
                );
    }

    @Override
    public void onException(final String errorEnvironment, final Throwable exception) {
        try {
            exceptionProcessor.onException(errorEnvironment, exception);
        } catch (Throwable s) {
            // reporting failures are ignored
        }
    }

}
