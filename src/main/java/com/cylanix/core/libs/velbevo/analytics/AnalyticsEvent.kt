package com.cylanix.core.libs.velbevo.analytics

/**
 * Analytics events that a modal reports about its page.
 */
enum class AnalyticsEvent {
    /** The page of a modal was closed by the user. */
    PAGE_CLOSED,
}
