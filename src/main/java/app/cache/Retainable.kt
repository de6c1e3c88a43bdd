package app.cache

/**
 * Marks a holder whose values are kept across recompositions until it is cleared.
 */
interface Retainable
