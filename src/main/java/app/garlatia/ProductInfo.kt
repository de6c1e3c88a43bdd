package app.garlatia

/**
 * Product-specific information for chat.
 *
 * @property product The product family
 * @property region The user's region or state
 * @property developerName The Salesforce developer name
 */
public data class ProductInfo(
    val product: String,
    val region: String,
    val developerName: String
)
