/*
 * Forwards each AmplitudeEventSink call to one Amplitude Android client that the constructor
 * builds from the token and context. Events, the user ID, user properties (sent through identify),
 * revenue and flushes all go to that client, and getInfo reads its device and session IDs back.
 */
package com.cylanix.libs.amplitude.domain

import android.content.Context
import com.amplitude.core.events.Revenue

class AmplitudeAnalyticsImpl(context: Context, token: String, private val appName: String) :
    AmplitudeEventSink {
    private val packageName = context.packageName
    val amplitude = com.amplitude.android.Amplitude(
        com.amplitude.android.Configuration(
            token,
            context,
        )
    )

    override fun track(name: String, properties: Map<String, Any>?) {
        amplitude.track(name, properties)
    }

    override fun flush() = amplitude.flush()

    override fun setUserId(userId: String?) {
        amplitude.setUserId(userId)
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        amplitude.identify(properties)
    }

    override fun trackRevenue(price: Double, productId: String) {
        // Only the price and product ID are set on the Revenue; all other fields keep their
        // defaults.
        amplitude.revenue(Revenue().also {
            it.price = price
            it.productId = productId
        })
    }

    /**
     * A missing device ID becomes an empty string, and the numeric session ID is turned into text.
     */
    override fun getInfo() = AmplitudeInfo(amplitude.getDeviceId().orEmpty(), amplitude.sessionId.toString())
}
