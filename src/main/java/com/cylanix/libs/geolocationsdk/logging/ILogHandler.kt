package com.cylanix.libs.geolocationsdk.logging

interface ILogHandler {
    /**
     * Flattens the event into its name and level; with no providers the list passed on is empty,
     * not null.
     */
    fun log(
        logEvent: ILogEvent,
        vararg attributeProvider: IAttributeProvider
    ) {
        log(logEvent.eventName, logEvent.logLevel, attributeProvider.toList())
    }

    fun log(eventName: String, logLevel: LogLevel, attributeProviders: List<IAttributeProvider>?)
}
