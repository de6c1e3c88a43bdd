package app.visibility

/**
 * The plain protected level, which protected static normalizes to.
 */
object PlainProtectedAccessLevel : ConfigProvider("protected", true)
