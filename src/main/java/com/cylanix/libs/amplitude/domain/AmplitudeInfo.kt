/*
 * Device ID and session ID, both as strings, from the analytics client.
 */
package com.cylanix.libs.amplitude.domain

data class AmplitudeInfo(val deviceId: String, val sessionId: String)
