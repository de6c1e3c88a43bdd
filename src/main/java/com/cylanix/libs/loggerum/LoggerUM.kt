/*
 * Implements LoggerFactory with two ways to build a logger. The suspending createLogger(name,
 * version) checks Datadog readiness, loads the feature flags, creates a logger through LogFacade,
 * tags it with plugin and core-config attributes, and replays the stored global attributes before
 * wrapping it in a UnifiedLogger. The other createLogger resolves a CompositeLogRegistry from the
 * global container, fetches that registry's flags while tolerating failure, and builds a Logger
 * whose level, name and environment come from build settings. Global attributes live in a
 * companion map shared by every instance, so later createLogger calls pass the stored pairs to
 * Logs.a.
 */
package com.cylanix.libs.loggerum

import android.os.Build
import android.util.Log
import com.datadog.android.log.Logs
import coreioc.CoreIoCFactory
import coreioc.resolve
import app.config3.CasinoDomain
import app.config3.ConfigProvider
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import app.logs.LogFacade
import ioc.CoreIoC
import logging.LoggerFactory
import utils.DatadogUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates loggers backed by the composite log registry resolved from the IoC container.
 */
class LoggerUM(private val ioc: CoreIoC) : LoggerFactory {

    /**
     * Built from this instance's container; its flag only turns true once the Datadog SDK reports
     * itself initialized.
     */
    private val datadogInitializer = LoggerInitializer(ioc)
    /**
     * One service per LoggerUM instance: the first completed fetch is cached for the rest of its
     * life, even when that result was the defaults fallback.
     */
    private val featureFlagsService = FeatureFlagsService()
    private val loggerFactory = LogFacade

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access builds one shared instance on
         * a freshly allocated container and later accesses reuse it.
         */
        val lazyLogger = lazy { LoggerUM(CoreIoCFactory.allocateCoreIoC()) }

        // Thread-safe global storage for Logger attributes. See updateGlobalAttributes.
        private val globalAttributes = ConcurrentHashMap<String, Any>()
    }

    /**
     *  Global attribute storage. The updated attributes will be passed to all existing logger instances,
     *  as well as those created in the future.
     *
     *  @param data the key / value pairs that need to be set, or removed when the value is null.
     */
    fun updateGlobalAttributes(data: Map<String, Any?>) {
        // A null value removes the key from the shared map and through Logs.removeAttribute. A
        // non-null value overwrites any earlier one, e.g. {"user" to "42", "session" to null}
        // stores user and drops session.
        data.forEach { (key, value) ->
            value?.let {
                globalAttributes[key] = it
                Logs.a(it, key)
            } ?: run {
                globalAttributes.remove(key)
                Logs.removeAttribute(key)
            }
        }
    }

    // Suspending because the feature flags are fetched before the logger is created
    override suspend fun createLogger(name: String, version: String): UnifiedLogger {
        // Does not wait or throw when the SDK is not ready; the check simply runs again on the
        // next call.
        datadogInitializer.initialize()
        // The result is unused here; the call fills the cache that isInfoLogsEnabled reads.
        featureFlagsService.fetchFlags()
        val datadogLogger = loggerFactory.create(name = name)

        // Plugin specific attributes:
        val unifiedModules = mapOf<String, String>("name" to name, "version" to version)

        // Nested map, e.g. name "checkout" gives um = {name: checkout, version: <version>}.
        datadogLogger.addAttribute("um", unifiedModules)

        // Core Config attributes:
        val config = ioc.resolve(ConfigProvider::class.java)?.getCurrentConfig()
        // Without a ConfigProvider or a current config, the coreConfig attribute is left out
        // entirely.
        config?.let {
            val coreConfig = mutableMapOf<String, Any?>().apply {
                put("environment", DatadogUtils.environmentName(it.environment))

                val appDomain = it.appDomain
                // A null domain, or one not matched by the six branches below, yields an empty
                // map.
                val appDomainAttributes = if (appDomain != null) {
                    mutableMapOf<String, Any?>().apply {
                        when (appDomain) {
                            is SportsbookDomain -> {
                                put("product", "sportsbook")
                                // Sportsbook and Casino put the region without a fallback; the
                                // other branches replace a null region with an empty string.
                                put("region", appDomain.region)
                            }
                            is CasinoDomain -> {
                                put("product", "casino")
                                put("region", appDomain.region)
                            }
                            is DfsDomain -> {
                                put("product", "dfs")
                                put("region", appDomain.region ?: "")
                            }
                            is NewVenturesDomain -> {
                                // This product name comes from the domain itself rather than a
                                // fixed string.
                                put("product", appDomain.product)
                                put("region", appDomain.region ?: "")
                            }
                            is RacingDomain -> {
                                put("product", "racing")
                                put("region", appDomain.region ?: "")
                            }
                            is SkilledGamesDomain -> {
                                put("product", "skilled-games")
                                put("region", appDomain.region ?: "")
                            }
                        }
                    }
                } else {
                    mapOf<String, Any?>()
                }

                // Always present, possibly empty; e.g. a Casino domain gives appDomain = {product:
                // casino, region: <its region>}.
                put("appDomain", appDomainAttributes)
            }

            datadogLogger.addAttribute("coreConfig", coreConfig)
        }

        // Add runtime set global attributes
        globalAttributes.forEach { (key, value) ->
            Logs.a(
                value,
                key
            )
        }

        return UnifiedLogger(
            datadogLogger = datadogLogger,
            featureFlagsProvider = featureFlagsService,
        )
    }


    /**
     * Create a logger for the given name and minimum level.
     */
    suspend fun createLogger(
        loggerName: LoggerName? = null,
        loggerLevel: LoggerLevel? = null
                           ): Logger? {

        // Uses the global container, not the one passed to the constructor.
        val ioc = CoreIoCFactory.get()

        val registry = ioc.resolve<CompositeLogRegistry>()

        // Returns null rather than throwing when no registry is registered.
        if (registry === null) {
            Log.e("UnifiedLoggerFactory", "CompositeLogRegistry not registered in CoreIoC. Was LoggerUM initialized via super<LoggerUM>.onInitialize()?")
            return null
        }

        // On failure the error is logged and flags become null; the logger is still created.
        val flags = try {
            registry.getFeatureFlagsService().fetchFlags()
        } catch (e: Exception) {
            Log.e("UnifiedLoggerFactory", "Feature flags fetch failed, using defaults", e)
            null
        }

        // Robolectric reports this fingerprint when running tests
        val isTest = (Build.FINGERPRINT == "robolectric")

        // Debug builds default to VERBOSE, other builds to INFO; an explicit loggerLevel overrides
        // either.
        @Suppress("LocalVariableName")
        val DEFAULT_MIN_LOG_LEVEL = if (BuildConfig.DEBUG) LoggerLevel.VERBOSE else LoggerLevel.INFO
        val effectiveLoggerLevel = loggerLevel ?: DEFAULT_MIN_LOG_LEVEL
        val effectiveLoggerName = loggerName ?: "Fnl8"
        // E.g. an APP_NAME of "App" with no loggerName gives "App-Fnl8", used as both subsystem
        // and category.
        val configName = "${BuildConfig.APP_NAME}-$effectiveLoggerName"

        // env is Test only when Build.FINGERPRINT equals "robolectric" exactly.
        return Logger(
            registry = registry,
            subsystem = configName,
            category = configName,
            minimumLogLevel = effectiveLoggerLevel,
            env = if (isTest) Environment.Test else Environment.Production
                     ).apply {
            // Left null when the flag fetch failed.
            cachedFlags = flags
        }
    }
}
