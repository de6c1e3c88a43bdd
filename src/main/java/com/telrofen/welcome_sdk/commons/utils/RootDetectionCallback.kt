/*
 * Adapts root-detection results into a coroutine producer by handing them to RootStatusCollector.
 * It sends whether the two values differ and then closes the channel.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.security.device.root.detection.RootDetectionListener
import kotlinx.coroutines.channels.ProducerScope

internal open class RootDetectionCallback(
    private val scope: ProducerScope<Boolean>
) : RootDetectionListener {

    override fun onRootDetectionResultReceived(original: Int, rooted: Int) {
        RootStatusCollector.sendChange(scope, original, rooted)
    }
}
