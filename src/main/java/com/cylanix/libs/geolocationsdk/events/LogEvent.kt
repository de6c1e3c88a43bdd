package com.cylanix.libs.geolocationsdk.events

/**
 * Event fired to request logging of an event.
 * 
 * @param name The name of the event.
 * @param properties The properties of the event.
 */
data class LogEvent(val name: String, val properties: Map<String, String> = mapOf())
