/*
 * Bundles several unrelated interface implementations into one class: it builds framework-backed
 * SQLite open helpers from a configuration, logs task failures, supplies two microsecond clocks,
 * maps values to themselves, and turns view event metadata into a small JSON string. The class has
 * no fields, so its methods share no state and need no call order.
 */
package com.cylanix.libs.location.enforcer.usecases

import android.os.SystemClock
import com.datadog.android.core.internal.data.upload.UploadScheduler
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.rum.internal.domain.event.RumEventMeta
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.JsonObject
import components.Component
import hooks.Hook
import locationusecases.GeolocationCheckUseCase
import logging.Logger
import sqliteframework.FrameworkOpenHelper
import sqlitehelper.OpenHelper
import sqlitehelper.OpenHelperConfiguration
import sqlitehelper.OpenHelperFactory
import transform.Mapper
import videoencoder.TimeSource
import java.util.concurrent.TimeUnit

class DatadogRumAdapter:GeolocationCheckUseCase, OpenHelperFactory,
    Mapper, Component, UploadScheduler,
Serializer<RumEventMeta>,
TimeSource, Hook, OnFailureListener{
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        with(configuration) {
            // Every configuration property is passed through unchanged, and `with(configuration)`
            // lets the bare names resolve against it.
            return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
        }
    }
    override fun onFailure(exception: Exception) {
        // The failure is only logged at debug level under the geofence tag and is not rethrown, so
        // the caller never sees it.
        Logger.debug("LocationsCheckGeofence", exception.toString())
    }
    override fun realtimeMicros(): Long {
        // The nanosecond reading is truncated to microseconds. For example, 2,500,999 ns becomes
        // 2,500 µs.
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())
    }

    override fun e() {
    }

    override fun uptimeMicros(): Long {
        // System.nanoTime has an arbitrary origin, so only the difference between two readings is
        // meaningful.
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
    }

    override fun h() {
    }

    override fun apply(input: Any): Any {
        // This is an identity mapping, so the caller gets back the same object it passed in.
        return input
    }

    override fun serialize(model: RumEventMeta): String {
        // Only the View kind is serialized. Any other metadata throws NoWhenBranchMatchedException
        // instead of producing output.
        if (model !is RumEventMeta.View) throw NoWhenBranchMatchedException()
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", "view")
        jsonObject.addProperty("viewId", model.viewId)
        jsonObject.addProperty("documentVersion", model.documentVersion)
        // For example, viewId "a" with documentVersion 3 gives
        // {"type":"view","viewId":"a","documentVersion":3}.
        return jsonObject.toString()
    }
}
