package com.yandex.metrica.reporting;

/**
 * Where reports go.
 */
public interface ReporterSink {
}
