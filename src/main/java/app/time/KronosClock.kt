package app.time

import clock.Clock
import com.lyft.kronos.internal.ntp.c_2

/**
 * fallbackClock is only a constructor parameter, so it is not kept.
 */
class KronosClock(
    val ntpService: c_2,
    fallbackClock: Clock
)
