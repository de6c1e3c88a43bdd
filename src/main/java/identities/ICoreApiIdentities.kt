package identities

import app.config3.AppDomain

/**
 * What the API calls need to say who is calling: the product and region codes of the app domain
 * (the given one, else the configured one) and the headers built from them.
 */
interface ICoreApiIdentities {
    fun getProductCode(appDomain: AppDomain? = null): Result<String>

    fun productCode(): Result<String> = getProductCode()

    /** The region code in upper case, or null when no domain or region is set. */
    fun getRegionCode(appDomain: AppDomain? = null): String?

    fun getRequestHeaders(appDomain: AppDomain? = null): Map<String, String>
}
