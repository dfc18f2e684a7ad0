/*
 * Lock-free helpers for an AtomicLong request counter in which Long.MAX_VALUE is sticky and never
 * changed; both updaters retry compareAndSet until no other thread changed the counter in between.
 * Also rounds ints up to a power of two and rethrows JVM-fatal errors.
 */
package app.rate;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureUtils {

    public static long addCapped(@NonNull AtomicLong atomicRequested, long n) {
        while (true) {
            long r = atomicRequested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // Returns the old value; a sum that overflows wraps negative and is stored as
            // Long.MAX_VALUE.
            long u = r + n;
            if (u < 0L) {
                u = Long.MAX_VALUE;
            }
            if (atomicRequested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    public static long subtractRequest(@NonNull AtomicLong atomicRequested, long n) {
        while (true) {
            long current = atomicRequested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // A result below zero is reported to RxJavaPlugins and clamped to 0; the new value is
            // returned.
            long updated = current - n;
            if (updated < 0L) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: ".concat(String.valueOf(updated))));
                updated = 0L;
            }
            if (atomicRequested.compareAndSet(current, updated)) {
                return updated;
            }
        }
    }

    public static int nextPowerOfTwo(int value) {
        // E.g. 5: 4 has 29 leading zeros, giving 1 << 3 = 8; an exact power such as 8 stays 8.
        int i = Integer.numberOfLeadingZeros(value - 1);
        return 1 << 32 - i;
    }

    public static void rethrowFatal(@NonNull Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
