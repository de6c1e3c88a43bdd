/*
 * Wraps a caught exception and, unlike the other events, carries no flow identifier.
 */
package com.cylanix.libs.geolocationsdk.usecases

data class VelveTecExceptionThrown(
    val exception: Exception,
)
