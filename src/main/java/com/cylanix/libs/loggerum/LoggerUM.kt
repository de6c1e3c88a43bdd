package com.cylanix.libs.loggerum

import android.os.Build
import android.util.Log
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import coreioc.resolve

/**
 * Creates loggers backed by the composite log registry resolved from the IoC container.
 */
internal class LoggerUM {

    /**
     * Create a logger for the given name and minimum level.
     */
    suspend fun createLogger(
        loggerName: LoggerName? = null,
        loggerLevel: LoggerLevel? = null
                           ): Logger? {

        val ioc = CoreIoCFactory.get() as CoreIoC

        val registry = ioc.resolve<CompositeLogRegistry>()

        // With no registry there is no logger, and the caller gets null.
        if (registry === null) {
            Log.e("UnifiedLoggerFactory", "CompositeLogRegistry not registered in CoreIoC. Was LoggerUM initialized via super<LoggerUM>.onInitialize()?")
            return null
        }

        // A failed flag fetch is logged, and the logger is still built with null flags.
        val flags = try {
            registry.getFeatureFlagsService().fetchFlags()
        } catch (e: Exception) {
            Log.e("UnifiedLoggerFactory", "Feature flags fetch failed, using defaults", e)
            null
        }

        // Robolectric reports this fingerprint when running tests
        val isTest = (Build.FINGERPRINT == "robolectric")

        // With no level passed, debug builds log from VERBOSE and release builds from INFO.
        @Suppress("LocalVariableName")
        val DEFAULT_MIN_LOG_LEVEL = if (BuildConfig.DEBUG) LoggerLevel.VERBOSE else LoggerLevel.INFO
        val effectiveLoggerLevel = loggerLevel ?: DEFAULT_MIN_LOG_LEVEL
        val effectiveLoggerName = loggerName ?: "Fnl8"
        // If APP_NAME is "app" and no name is given, this is "app-Fnl8". It serves as both
        // subsystem and category.
        val configName = "${BuildConfig.APP_NAME}-$effectiveLoggerName"

        return Logger(
            registry = registry,
            subsystem = configName,
            category = configName,
            minimumLogLevel = effectiveLoggerLevel,
            env = if (isTest) Environment.Test else Environment.Production
                     ).apply {
            cachedFlags = flags
        }
    }
}
