/*
 * Declares how the SDK logs: both convenience overloads reduce an event to its name, level and
 * attribute providers, then call the one abstract log.
 */
package com.cylanix.libs.geolocationsdk.logging

interface ILogHandler {
    fun log(
        logEvent: ILogEvent,
        vararg attributeProvider: IAttributeProvider
    ) {
        log(logEvent.eventName, logEvent.logLevel, attributeProvider.toList())
    }

    /** As above, with the attributes that the caller works out last. */
    fun log(
        logEvent: ILogEvent,
        vararg attributeProvider: IAttributeProvider,
        attributes: () -> Map<String, Any?>
    ) {
        // The lambda becomes the last provider, so in LogHandler's merge its keys override
        // same-named keys from earlier providers.
        log(logEvent, *attributeProvider, IAttributeProvider { attributes() })
    }

    fun log(eventName: String, logLevel: LogLevel, attributeProviders: List<IAttributeProvider>?)
}
