/*
 * Four retry states, NA, TRUE, FALSE and MULTIPLE, with no attached text.
 */
package com.cylanix.libs.geolocationsdk.velvetec

enum class LocationRetryStatus { NA, TRUE, FALSE, MULTIPLE }
