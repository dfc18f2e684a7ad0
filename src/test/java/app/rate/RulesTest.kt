/*
 * Pins down helpers in app.rate with worked numbers: counting requests in an AtomicLong, rounding
 * up to powers of two, rethrowing fatal errors and scaling hex colours.
 */
package app.rate

import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.concurrent.atomic.AtomicLong

class RulesTest {

    @Test
    fun addCappedReturnsThePreviousCountAndStopsAtUnbounded() {
        val requested = AtomicLong(3)
        assertEquals(3, BackpressureUtils.addCapped(requested, 4))
        assertEquals(7, requested.get())

        // Adding 5 to Long.MAX_VALUE - 1 would overflow, so the count stops at Long.MAX_VALUE and
        // then stays there.
        requested.set(Long.MAX_VALUE - 1)
        BackpressureUtils.addCapped(requested, 5)
        assertEquals(Long.MAX_VALUE, requested.get())
        assertEquals(Long.MAX_VALUE, BackpressureUtils.addCapped(requested, 1))
    }

    @Test
    fun subtractRequestReportsAndClampsWhatGoesBelowZero() {
        val reported = mutableListOf<Throwable>()
        // Collects the error reported for going below zero; the reset in finally restores the
        // default handler for other tests.
        RxJavaPlugins.setErrorHandler { reported += it }
        try {
            val requested = AtomicLong(5)
            assertEquals(3, BackpressureUtils.subtractRequest(requested, 2))
            // 3 - 4 = -1: the value is reported, then stored and returned as 0.
            assertEquals(0, BackpressureUtils.subtractRequest(requested, 4))
            assertEquals(0, requested.get())
            assertEquals("More produced than requested: -1", reported.single().message)

            assertEquals(Long.MAX_VALUE, BackpressureUtils.subtractRequest(AtomicLong(Long.MAX_VALUE), 9))
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun nextPowerOfTwoRoundsUp() {
        assertEquals(listOf(1, 2, 8, 8, 16), listOf(1, 2, 5, 8, 9).map { BackpressureUtils.nextPowerOfTwo(it) })
    }

    @Test
    fun rethrowFatalRethrowsOnlyTheFatalKinds() {
        assertThrows(OutOfMemoryError::class.java) { BackpressureUtils.rethrowFatal(OutOfMemoryError()) }
        assertThrows(NoClassDefFoundError::class.java) { BackpressureUtils.rethrowFatal(NoClassDefFoundError()) }
        BackpressureUtils.rethrowFatal(IllegalStateException())
    }

    @Test
    fun darkenColorScalesEachComponentCappedAndTwoDigitsLong() {
        // Plus 50 percent: 0x80 becomes 0xc0, 0x40 becomes 0x60 and 0x20 becomes 0x30, written in
        // lower case.
        assertEquals("#c06030", RateConfig.darkenColor("#804020", 50))
        assertEquals("#ff0a00", RateConfig.darkenColor("#FF0500", 100))
        // Minus 33 percent truncates: 255 times 0.67 gives 170, which is 0xaa, and 152 gives 101,
        // which is 0x65.
        assertEquals("#aa6500", RateConfig.darkenColor("#FF9800", -33))
    }
}
