package app.bridge

/**
 * An event for the page: its name and its JSON payload.
 */
data class EventMessage(val id: String, val payload: String)
