package com.yandex.metrica.reporting;

/**
 * The reporter's settings, handed in by the app that uses the SDK.
 */
public class ReporterConfig {

    public final String apiKey;

    public ReporterConfig(final String apiKey) {
        this.apiKey = apiKey;
    }
}
