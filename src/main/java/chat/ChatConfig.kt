package chat

import com.cylanix.libs.salesforcelibrary.SalesforceConfig
import app.garlatia.ProductInfo

/**
 * The primary constructor is private; the secondary one derives isAuthenticated from user instead
 * of accepting it.
 */
data class ChatConfig private constructor(
    val salesforceConfig: SalesforceConfig,
    val user: User?,
    val productInfo: ProductInfo,
    val isAuthenticated: Boolean
) {
    // A config counts as authenticated whenever a user is present
    constructor(
        salesforceConfig: SalesforceConfig,
        user: User?,
        productInfo: ProductInfo
    ) : this(salesforceConfig, user, productInfo, user != null)
}
