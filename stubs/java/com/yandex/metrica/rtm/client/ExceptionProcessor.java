package com.yandex.metrica.rtm.client;

import android.content.Context;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: hands each exception, with the
 * environment it was caught in, to its reporter.
 */
public class ExceptionProcessor {

    public interface Reporter {
        void reportException(String errorEnvironment, Throwable exception);
    }

    private final Reporter reporter;

    public ExceptionProcessor(Context context, Reporter reporter) {
        this.reporter = reporter;
    }

    public void onException(String errorEnvironment, Throwable exception) {
        reporter.reportException(errorEnvironment, exception);
    }
}
