package com.cylanix.unifiedmodules.notifications.domain

/**
 * A handler for the responses to notifications (push, in-app, inbox), as
 * [app.notifications.Config.messageResponseHandler] holds it.
 */
interface AnalyticsListener
