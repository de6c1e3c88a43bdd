package app.config3

/**
 * NewVentures product domain.
 *
 * @property product The specific NewVentures product type
 * @property region Region code, or null for products without a region
 * @property theme The theme name for this product
 */
data class NewVenturesDomain(
    val product: String,
    val region: String?,
    val theme: String
) : AppDomain() {
    /**
     * Prints as NewVentures(...), and region shows as null when the product has none.
     */
    override fun toString() = "NewVentures(product=$product, region=$region, theme=$theme)"
}
