/*
 * Reads the last known location from the fused location provider and reports it through one of two
 * optional callbacks. If getting the task throws, the same lookup is retried through reflection. A
 * null task, a null location or a failed task each end in onFailure.
 */
package com.cylanix.android.awtmx

import android.content.Context
import android.location.Location
import android.util.Log
import com.google.android.gms.common.api.Api
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

class LocationServicesWrapper {

    fun getLastLocation(
        context: Context,
        onSuccess: ((Location) -> Unit)?,
        onFailure: (() -> Unit)?,
    ) {
        // Any Throwable from the direct call falls back to reflection; a reflection error is
        // logged and becomes a null task.
        val task: Task<Location>? = try {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
        } catch (throwable: Throwable) {
            runCatching {
                fusedLastLocationByReflection(context)
            }.onFailure {
                Log.e("AW-TMX", "Error while using reflection to access Google Play Services Location", it)
            }.getOrNull()
        }
        task?.addOnSuccessListener {
            if (it != null) onSuccess?.invoke(it)
            else onFailure?.invoke()
        }?.addOnFailureListener {
            onFailure?.invoke()
        } ?: onFailure?.invoke()
    }

    companion object {
        private fun fusedLastLocationByReflection(context: Context): Task<Location> {
            val api: Api<Api.ApiOptions.NoOptions> = LocationServices.API
            // Invokes the static method by name with a null receiver.
            val client = LocationServices::class.java.getMethod(
                "getFusedLocationProviderClient",
                Context::class.java
            ).invoke(
                null,
                context
            )

            val lastLocationTask = client.javaClass.getMethod("getLastLocation").invoke(client)

            @Suppress("UNCHECKED_CAST")
            return lastLocationTask as Task<Location>
        }
    }
}
