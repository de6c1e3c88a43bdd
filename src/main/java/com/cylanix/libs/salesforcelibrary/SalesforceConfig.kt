/*
 * Sealed settings shape that GarlaTia.initialize passes into the chat session.
 */
package com.cylanix.libs.salesforcelibrary

import androidx.annotation.Keep

@Keep
sealed class SalesforceConfig {
    abstract val organizationId: String
    abstract val developerName: String?
    abstract val url: String
    abstract val openChatActionLink: String
}
