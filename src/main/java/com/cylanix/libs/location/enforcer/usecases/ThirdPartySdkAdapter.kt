/*
 * A singleton that answers many interfaces, mostly with no-op or fixed results. It also forwards
 * log writes to `d_2.b`, builds SHA-256 digests, and logs whether a geofence task succeeded.
 * Separately, it moves stored values from a LocalDataAccess into its own storage. That storage
 * must be assigned before clearStoredValues or the storage helpers run.
 */
package com.cylanix.libs.location.enforcer.usecases

import android.app.Application
import android.util.Log
import androidx.camera.video.internal.encoder.EncodeException
import androidx.fragment.app.Fragment
import com.datadog.android.core.internal.data.upload.DataUploader
import com.datadog.android.core.internal.data.upload.UploadStatus
import com.datadog.android.core.internal.f_2
import com.datadog.android.ndk.internal.NdkCrashHandler
import com.datadog.android.ndk.internal.NdkCrashHandler.ReportTarget
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.evreren.mobile_sdk.local_data.i_2
import com.torrinix.sdk.core.LogLevel
import com.torrinix.sdk.core.c_2
import com.torrinix.sdk.core.d_2
import components.Component
import debug.PushBodyFactory
import debugmenu.DebugView
import app.push.ReplayCapturer
import keygen.DigestContainer
import app.flow.LocalDataAccess
import app.evreren.ActionKind
import locationusecases.GeolocationUseCase
import logging.Logger
import pool.PoolFactory
import replay.ReplayCaptureListener
import sdkcontext.SdkContext
import videoencoder.EncodedFrame
import videoencoder.EncoderListener
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import org.slf4j.helpers.NOPLogger

object ThirdPartySdkAdapter : Component, ReplayCaptureListener, GeolocationUseCase,
    DebugView, EncoderListener, PoolFactory, ILoggerFactory, DataUploader,
    NdkCrashHandler, OnCompleteListener<Any?>, c_2 {
    /**
     * Every call builds a new PushBodyFactory fragment.
     */
    override fun createFragment(): Fragment = PushBodyFactory()
    /**
     * A new empty list is returned on each call, so results are never shared between callers.
     */
    override fun getChildren(): ArrayList<String> = arrayListOf()
    override fun getIconRes() = 0
    override fun getTitleRes() = 0

    /**
     * Every batch gets UnknownStatus whatever it contains. No data is sent from here.
     */
    override fun upload(
        context: SdkContext,
        batch: List<ByteArray>,
        meta: ByteArray?
    ): UploadStatus
    = UploadStatus.UnknownStatus

    /**
     * Crash reports are ignored for every target.
     */
    override fun handleNdkCrash(
        sdkCore: f_2,
        reportTarget: ReportTarget
    ) = Unit

    override fun write(level: LogLevel, message: String) {
        try {
            // An Exception from the writer is caught and logged to Logcat rather than reaching the
            // caller.
            d_2.b.write(level, message)
        } catch (e: Exception) {
            Log.e("ProveSDK", "log writer error!", e)
        }
    }

    override fun write(level: LogLevel, message: String, throwable: Throwable) {
        try {
            // The level argument is not used here. Every write that carries a throwable goes out
            // at ERROR.
            d_2.b.write(LogLevel.ERROR, message, throwable)
        } catch (e: Exception) {
            Log.e("ProveSDK", "log writer error!", e)
        }
    }

    /**
     * Encoded frames, captures and encode errors are all dropped without effect.
     */
    override fun onFrameEncoded(frame: EncodedFrame) = Unit

    /**
     * Every logger name gets the shared no-op logger, so SLF4J output through this factory is
     * discarded.
     */
    override fun getLogger(name: String): org.slf4j.Logger = NOPLogger.NOP_LOGGER

    override fun onCapture(capture: ReplayCapturer) = Unit

    override fun f() = Unit

    override fun onEncodeError(e: EncodeException) = Unit

    override fun create(): DigestContainer {
        return try {
            // Each call gets a new MessageDigest, so containers never share digest state. The
            // checked NoSuchAlgorithmException is rethrown wrapped in a RuntimeException.
            DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        try {
            // Success or failure is only logged at debug level. An Exception while reading the
            // task is logged as an error and swallowed.
            if (task.isSuccessful) {
                Logger.debug("LocationsCheckGeofence", "New LocationsCheck geo added")
            } else {
                Logger.debug("LocationsCheckGeofence", "New LocationsCheck geo not added")
            }
        } catch (e: Exception) {
            Logger.error(e, "LocationsCheckGeofence")
        }

    }


    /**
     * This is the destination for moved values and the backing store for the read and write
     * helpers. Because it is lateinit, any use before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storage: LocalDataAccess

    private lateinit var application: Application

    // Moves every stored value of the given app ids from [access] into [storage] and resets it in [access].
    fun clearStoredValues(access: LocalDataAccess, appIds: ArrayList<String>) {
        // A null or false flag stops here. The flag is cleared before copying starts, so a second
        // call returns early, and a failure partway leaves the flag off with the remaining values
        // uncopied.
        if (access.getFlag(i_2.STORAGE_ENABLED, "PXSDK") != true) return
        access.setFlag(false, i_2.STORAGE_ENABLED, "PXSDK")

        // For every key and every app id, the key's ordinal picks a code. ActionKind.ordinalOf
        // then turns that code into the branch below.
        i_2.values().forEach { key ->
            appIds.forEach { appId ->
                when (ActionKind.ordinalOf(
                    when (key.ordinal) {
                        // Ordinal 0 gives code 3, ordinal 3 gives code 2, and ordinals 1, 2 and 4
                        // to 8 give code 1. Any other ordinal throws NoWhenBranchMatchedException.
                        0 -> 3
                        1, 2, 4, 5, 6, 7, 8 -> 1
                        3 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                )) {
                    // A present value is copied first. The source is then overwritten whether or
                    // not a value existed.
                    0 -> {//Strings
                        access.getValue(key, appId)?.let { storage.saveValue(it, key, appId) }
                        access.saveValue("", key, appId)
                    }
                    1 -> {//Numbers
                        // A null count is skipped. The source count is reset to 0 in every case.
                        access.getCount(key, appId)?.toInt()?.let { storage.saveEvent(it, key, appId) }
                        access.saveEvent(0, key, appId)
                    }

                    2 -> {//Booleans
                        // Only a non-null flag is copied. The source flag is then set to false.
                        access.getFlag(key, appId)?.let { storage.setFlag(it, key, appId) }
                        access.setFlag(false, key, appId)
                    }
                    else -> Unit
                }
            }
        }
        // Sessions are cleared once per app id, only after every key has been processed.
        appIds.forEach {
            access.clearSession(it)
        }
    }

    fun writeStorageValue(value: String?, key: i_2, appId: String) {
        // A null value is stored as an empty string, so storage never receives null from this
        // method.
        storage.saveValue(value.orEmpty(), key, appId)
    }


    fun readStorageValue(key: i_2, appId: String): String? {
        // This reads from the singleton's own storage, not from the access passed to
        // clearStoredValues.
        return  storage.getValue(key, appId)
    }
}
