package app.config3

/**
 * Product the app runs for, each subtype carrying the region it is set to.
 *
 * Sealed, so a `when` over the six products needs no else branch.
 */
sealed class AppDomain
