package com.yandex.metrica.reporting;

import com.yandex.metrica.rtm.client.DataSender;

/**
 * Gives a DataSender the settings of a ReporterConfig.
 */
public class DataSenderAdapter implements DataSender.Config {

    private final ReporterConfig config;

    public DataSenderAdapter(final ReporterConfig config) {
        this.config = config;
    }

    @Override
    public String getApiKey() {
        return config.apiKey;
    }
}
