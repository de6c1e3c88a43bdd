/*
 * Groups a terms-and-conditions record with its list of acknowledgements.
 */
package app.auth

internal data class Jurisdiction(
    val termsAndConditions: TermsAndConditions2,
    val acknowledgements: ArrayList<Acknowledgement>
)
