/*
 * Turns SDK log records into Logcat lines. The variant that carries an exception adds the stack
 * trace to the message and passes it back through the plain writer. The same object answers
 * several other callbacks: it logs failing install result codes, logs whether a geofence removal
 * task succeeded, writes an animated GIF's source bytes to a cache file, and opens HTTP GET
 * connections. The other interface methods return fixed values or do nothing.
 */
package com.cylanix.libs.location.enforcer.usecases

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.paging.d_2
import bytes.GifWriter
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.evreren.mobile_sdk.doctor_app.state.g_2
import com.torrinix.sdk.core.LogLevel
import app.debug.DoctorLayoutHelper
import diskcache.DiskCacheStore
import app.config2.PxEndpointType
import engine.DecodedResource
import filters.ObjectFilter
import gif.AnimatedGifDrawable
import gif.GifFrameLoader
import installer.ResultCallback
import app.inapp.Logger2
import pagecache.PageConnection
import image.pipeline.CacheKey
import image.pipeline.Options2
import image.pipeline.ResourceEncoder
import reporting.EventReporter
import screens.DoctorScreen
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Writes Prove SDK log output to Logcat and carries several small SDK callbacks.
 */
class SdkLogAdapter :
    EventReporter,
    DoctorScreen,
    PxEndpointType,
    ResultCallback,
    com.datadog.android.log.internal.logger.c_2,
    com.torrinix.sdk.core.c_2,
    DiskCacheStore,
    io.sentry.hints.g_2,
    ResourceEncoder<AnimatedGifDrawable>,
    ObjectFilter,
    OnCompleteListener<Void> {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): PageConnection {
            // The cast throws ClassCastException for URLs that do not give an HttpURLConnection,
            // such as file: URLs, and a failed connect() reaches the caller as IOException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return PageConnection(connection)
        }
    }

    override fun getType(): Int = 0

    override fun createFragment(): Fragment = DoctorLayoutHelper()

    /**
     * Returns a new one-element list on each call.
     */
    override fun getPendingEvents(): ArrayList<g_2> = arrayListOf(g_2.SDK_READY)

    // SysLog
    override fun write(
        level: LogLevel,
        message: String,
    ) {
        // Chosen by ordinal, not by constant: 1 is ERROR, 2 WARN, 4 DEBUG and 5 VERBOSE, and any
        // other ordinal, such as 0 or 3, becomes INFO.
        val androidPriority =
            when (level.ordinal) {
                1 -> Log.ERROR
                2 -> Log.WARN
                4 -> Log.DEBUG
                5 -> Log.VERBOSE
                else -> Log.INFO
            }
        Log.println(androidPriority, "ProveSDK", message)
    }

    override fun getCacheFile(cacheKey: CacheKey): File? = null

    override fun b(
        level: Int,
        message: String,
        e: Throwable?,
        attributes: LinkedHashMap<String, Any?>,
        tags: HashSet<String>,
    ) {
    }

    override fun onCacheMiss(
        cacheKey: CacheKey,
        source: d_2,
    ) {
    }

    override fun write(
        level: LogLevel,
        message: String,
        exception: Throwable,
    ) {
        // The given level is dropped: the message and stack trace are written at LogLevel.ERROR
        // through the mapping above.
        val messageStringified = message + "\n" + Log.getStackTraceString(exception)
        write(LogLevel.ERROR, messageStringified)
    }

    override fun getPriority(): Int = 0

    override fun onResult(
        resultCode: Int,
        extras: Any?,
    ) {
        // Each listed code gets a name and any other code, including 9, gets an empty string, but
        // the name is used only when logging codes 6, 7 or 8.
        val message =
            when (resultCode) {
                1 -> {
                    "RESULT_INSTALL_SUCCESS"
                }

                2 -> {
                    "RESULT_ALREADY_INSTALLED"
                }

                3 -> {
                    "RESULT_UNSUPPORTED_ART_VERSION"
                }

                4 -> {
                    "RESULT_NOT_WRITABLE"
                }

                5 -> {
                    "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                }

                6 -> {
                    "RESULT_BASELINE_PROFILE_NOT_FOUND"
                }

                7 -> {
                    "RESULT_IO_EXCEPTION"
                }

                8 -> {
                    "RESULT_PARSE_EXCEPTION"
                }

                10 -> {
                    "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                }

                11 -> {
                    "RESULT_DELETE_SKIP_FILE_SUCCESS"
                }

                else -> {
                    ""
                }
            }

        if (resultCode == 7 ||
            resultCode == 8 ||
            resultCode == 6
        ) {
            // For these codes extras must be null or a Throwable; anything else makes the cast
            // throw ClassCastException.
            Log.e("ProfileInstaller", message, extras as Throwable?)
        }
    }

    override fun onComplete(task: Task<Void>) {
        try {
            // Only checks whether the task succeeded; any exception from doing so is logged and
            // not passed on.
            if (task.isSuccessful) {
                Logger2.debug("LocationsCheckGeofence", "Old locationsCheck geo removed")
            } else {
                Logger2.debug("LocationsCheckGeofence", "Old locationsCheck geo not removed")
            }
        } catch (e: Exception) {
            Logger2.exception(e, "LocationsCheckGeofence")
        }
    }

    /**
     * SOURCE tells Glide to cache the original data, which encode writes.
     */
    override fun getEncodeStrategy(options: Options2): EncodeStrategy = EncodeStrategy.SOURCE

    override fun encode(
        data: DecodedResource<AnimatedGifDrawable>,
        file: File,
        options: Options2,
    ): Boolean {
        val gifDrawable: AnimatedGifDrawable = data.get()
        return try {
            // asReadOnlyBuffer shares the decoder's bytes but keeps its own position, so writing
            // does not move the decoder's buffer.
            GifWriter.toFile((gifDrawable.state.frameLoader as GifFrameLoader).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (ioe: IOException) {
            // An IOException returns false, and it is logged only when WARN is loggable for the
            // GifEncoder tag.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioe)
            }
            false
        }
    }

    /**
     * Accepts every object.
     */
    override fun test(o: Any?): Boolean = true
}
