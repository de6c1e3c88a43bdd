package app.scope

/**
 * Base of the result events (SuccessResult, ErrorResult) that a payment provider hands to the
 * wallet's authorisation handler.
 */
abstract class AndroidScopeAccess
