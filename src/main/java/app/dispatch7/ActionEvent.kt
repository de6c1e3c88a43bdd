package app.dispatch7

/**
 * An event that carries its items in [store], read by position.
 */
class ActionEvent(@JvmField val store: List<Any?>)
