/*
 * Runnable that calls execute and discards anything it throws, Errors included, so the executor
 * never sees a failure.
 */
package com.yandex.metrica.billing;

public abstract class SafeRunnable implements Runnable {

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            // errors are swallowed
        }
    }

    public abstract void execute() throws Throwable;
}
