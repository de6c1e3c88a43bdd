/*
 * Keeps an SNTP service; fallbackClock is a constructor parameter only, not a property.
 */
package app.time

import clock.Clock
import com.lyft.kronos.internal.ntp.SntpService

class KronosClock(
    val ntpService: SntpService,
    fallbackClock: Clock
)
