/*
 * Stand-in for a PX SDK session step (com.evreren.mobile_sdk.session, renamed vendor SDK, not served),
 * launched when touch interception reports the state the app's code never sets. The sessions' work
 * there is the collector's; none can be reached here, so the step ends at once.
 */
package com.evreren.mobile_sdk.session

import kotlinx.coroutines.CoroutineScope

class `PXSessionsManager$j`(
    val kind: Int,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
