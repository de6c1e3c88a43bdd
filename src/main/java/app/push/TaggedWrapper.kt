package app.push

/**
 * Carries the host's notification response handler to the push manager, which reads it back as
 * [delegate] when it dispatches a message response.
 */
class TaggedWrapper(@JvmField val delegate: Any?)
