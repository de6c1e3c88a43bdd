/*
 * After each response, records in the holder's delta state the offset in seconds between the
 * server's Date header and the device clock.
 */
package app.network2

import app.accountsession.delta.DeltaTimeHolder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that safely updates delta time from server Date headers
 */
class DeltaTimeInterceptor(val deltaTStore: DeltaTimeHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var result: Long? = null

        val serverDateHeader = response.header("Date")
        val currentDeltaT = deltaTStore.deltaTState
        val timestampUseCase = deltaTStore.calculateDeltaTUseCase

        val serverDate = runCatching { timestampUseCase.dateParser.parse(serverDateHeader) }.getOrNull()
        if (serverDate != null) {
            // Current time truncated to whole seconds
            val currentDate = runCatching {
                // Dropping milliseconds matches HTTP dates; server 12:00:05 against device
                // 12:00:03.900, truncated to 12:00:03, gives 2.
                Date().apply { time = time / 1000 * 1000 }
            }.getOrNull()
            if (currentDate != null) {
                result = TimeUnit.MILLISECONDS.toSeconds(serverDate.time - currentDate.time)
            }
        }

        // Written on every response, so a missing or unparsable header resets the value to null.
        currentDeltaT.value = result

        return response
    }
}
