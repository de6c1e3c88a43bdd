package salesforce

/**
 * An action GarlaTia hands to the chat overlay: one gives the chat's event stream, the others open
 * the chat or ask to end it.
 */
typealias ChatAction = () -> Any?
