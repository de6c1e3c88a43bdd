package app.ui

import salesforce.ChatAction

/**
 * What the overlay's buttons do: open the chat, or ask to end the session.
 */
class OverlayCallbacks(val onOpenChat: ChatAction?, val onEndSession: ChatAction?)
