/*
 * Lists the two countries whose API base URLs Environment chooses between.
 */
package com.cylanix.libs.geolocationsdk.api

enum class Country {
    US,
    CA;
}
