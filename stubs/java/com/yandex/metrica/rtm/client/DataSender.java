package com.yandex.metrica.rtm.client;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: the sender of real-time data, made
 * for the API key that its Config gives.
 */
public class DataSender {

    public interface Config {
        String getApiKey();
    }

    private final String apiKey;

    public DataSender(Config config) {
        apiKey = config.getApiKey();
    }
}
