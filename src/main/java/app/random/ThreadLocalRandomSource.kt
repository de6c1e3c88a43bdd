/*
 * Serves random from a ThreadLocal, so each thread reading it gets its own Random instance.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {

    private val randomHolder = RandomThreadLocal()
    override val random: Random get() = randomHolder.get()

}
