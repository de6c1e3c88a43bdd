package app.config3

/**
 * Target environment for the API and Web endpoints.
 *
 * Sealed, so a `when` over the five environments needs no else branch.
 */
sealed class Environment2
