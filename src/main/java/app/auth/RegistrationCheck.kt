/*
 * Holds the status string of one registration check.
 */
package app.auth

internal data class RegistrationCheck(
    val status: String
)
