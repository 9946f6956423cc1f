/*
 * Adapts ThreadLocalRandom to kotlin.random.Random by extending AbstractPlatformRandom, which the
 * file-level suppression makes reachable although it is internal to the Kotlin library. impl and
 * each override fetch ThreadLocalRandom.current() on every call, so each calling thread works with
 * its own generator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * Forwarded directly, so ThreadLocalRandom's own bound check applies and throws when from is
     * not below until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
