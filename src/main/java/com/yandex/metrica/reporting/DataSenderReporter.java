/*
 * Sink whose construction builds a DataSender over a DataSenderAdapter for the given
 * ReporterConfig; construction may throw any Throwable.
 */
package com.yandex.metrica.reporting;

import com.yandex.metrica.rtm.client.DataSender;

public class DataSenderReporter implements ReporterSink {

    public DataSenderReporter(
            final ReporterConfig clientConfiguration
    ) throws Throwable {
        new DataSender(new DataSenderAdapter(clientConfiguration));
    }

}
