package app.push

/**
 * Hands a push or location callback its owner: [delegate] is the object the callback of [kind]
 * works on (for the push manager's deeplinks, the notification configuration).
 */
class ReplayCapturer(@JvmField val delegate: Any?, @JvmField val kind: Int)
