/*
 * Gives each thread its own Random, created on that thread's first get.
 */
package app.random

import java.util.Random

internal class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random {
        return Random()
    }
}
