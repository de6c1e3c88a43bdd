/*
 * Pairs the app's foreground and background states with their display text.
 */
package com.cylanix.libs.geolocationsdk.logging

enum class AppStatus(val status: String) {
    FOREGROUND("Foreground"),
    BACKGROUND("Background")
}
