/*
 * Authorization that carries an error message and whose token and config URL are always null.
 */
package app.payment

class InvalidAuthorization(
    rawValue: String,
    val errorMessage: String,
) : Authorization(rawValue) {

    override fun token(): String? = null
    override fun configUrl(): String? = null
}
