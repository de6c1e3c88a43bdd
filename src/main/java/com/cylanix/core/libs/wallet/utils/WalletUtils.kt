/*
 * Helpers that suppress activity transitions, complete a CompletableDeferred with a JSON payload,
 * search JSONObjects, rebuild a java.net.URI into a Uri.Builder, start activities from any thread
 * and lazily create one shared UnifiedLogger. populateUriBuilder feeds appendSchemeAuthorityPath,
 * appendQuery and appendFragment in that order.
 */
package com.cylanix.core.libs.wallet.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.cylanix.libs.loggerum.UnifiedLogger
import deeplink.RouteRegistry
import deeplinks.ICoreDeepLinks
import logging.LoggerFactory
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import coreioc.CoreIoC
import coreioc.CoreIoCFactory

object WalletUtils {
    /**
     * From API 34 it tries overrideActivityTransition with zero animations. If that throws, or on
     * older versions, it uses overridePendingTransition(0, 0) instead.
     */
    fun disableActivityTransition(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            kotlin.runCatching {
                overrideTransitionAction(activity)
            }.getOrElse {
                disableTransitionAction(activity)
            }
        } else {
            disableTransitionAction(activity)
        }
    }

    /**
     * The block fills a fresh map through JsonScopeBuilder, and JSONObject serialises it. complete
     * returns false if deferred was already completed or cancelled, so only the first result
     * lands.
     */
    fun completeWithJson(deferred: CompletableDeferred<in String>, block: JsonScopeBuilder.() -> Unit): Boolean {
        val payload = mutableMapOf<String, Any?>()
        block(JsonScopeBuilder(payload))
        val json = JSONObject(payload).toString()
        return deferred.complete(json)
    }

    fun completeWithError(
        completer: CompletableDeferred<in String>,
        errorStatus: ErrorStatus,
        message: String,
        provider: PaymentProvider? = null
    ) {
        completeWithJson(completer) {
            "status" set errorStatus.value()
            "message" set message
            "provider" set provider?.toString()
        }
    }

    /** Rejects the page's promise with the same status, message and provider as [completeWithError]. */
    fun rejectPromise(promise: CompletableDeferred<*>, status: ErrorStatus, message: String, provider: PaymentProvider?) {
        val payload = JSONObject(mapOf("status" to status.value(), "message" to message, "provider" to provider?.toString()))
        promise.completeExceptionally(Exception(payload.toString()))
    }

    /** The first of the app's own link schemes, or null when it has none. */
    fun getAppScheme(deepLinks: ICoreDeepLinks): String? = deepLinks.schemes.firstOrNull { it.isNotBlank() }

    fun buildErrorDetails(errorMessage: String): Map<String, Any?> {
        // Takes the first frame from the top of the stack whose class has the wallet package
        // prefix; with none, the file is empty and the line is 0.
        val callerStack = Thread.currentThread().stackTrace.firstOrNull { element ->
            element.className.startsWith("com.cylanix.core.libs.wallet.")
        }
        val fileName = callerStack?.fileName.orEmpty()
        val lineNumber = callerStack?.lineNumber ?: 0
        return mapOf("file" to fileName, "line" to lineNumber, "errorMessage" to errorMessage)
    }

    @JvmStatic
    fun logEntry(logger: UnifiedLogger, entry: LogEntry, message: Map<String, Any?>?) {
        logger.log(entry.level, entry.message, message)
    }

    /** The string at [key] of [json], or null when it is missing, null or blank. */
    fun getStringOrNull(key: String, json: JSONObject): String? =
        json.optString(key).takeUnless { json.isNull(key) || it.isBlank() }

    /**
     * Searches depth-first: a key at this level wins over nested ones, then JSONObject children
     * are searched in keys() order and the first non-null match returns. JSONArrays are not
     * entered. For example, {"a":{"id":"7"}} with "id" gives "7".
     */
    @Throws(JSONException::class)
    fun findJsonValue(targetKey: String, json: JSONObject): String? {
        if (json.has(targetKey)) {
            return json.optString(targetKey)
        }
        for (key in json.keys()) {
            val child = json[key]
            if (child is JSONObject) {
                val match = findJsonValue(targetKey, child)
                if (match != null) {
                    return match
                }
            }
        }
        return null
    }

    fun populateUriBuilder(builder: Uri.Builder, uri: URI) {
        // A real scheme wins; otherwise a non-blank path that does not start with '/' or '.'
        // becomes the scheme token. So URI "wallet" gives "wallet", and "/a/b" gives "".
        val schemeToken = uri.scheme ?: uri.path.orEmpty().takeIf {
            it.isNotBlank() && it.first() !in charArrayOf('/', '.')
        }.orEmpty()
        val rawPath = uri.path.orEmpty()
        // A path already used as the scheme token must not also become path segments, so "wallet"
        // yields none.
        val pathSegments = if (schemeToken.isNotEmpty() && uri.scheme == null && rawPath == schemeToken) {
            emptyList<String>()
        } else {
            rawPath.trim('/')
                .split('/')
                .filterNot { hasUriScheme(it) }
                .filter { it.isNotBlank() }
        }
        val authority = uri.authority?.takeUnless { hasUriScheme(it) || it.isBlank() }
        // Without an authority, the first segment is promoted to authority: "/a/b" gives authority
        // "a" and path ["b"]. With neither, only the scheme is set. An authority that is blank or
        // starts with ':' counts as missing.
        val (resolvedScheme, resolvedAuthority, resolvedPath) = when {
            authority != null -> Triple(schemeToken, authority, pathSegments)
            pathSegments.isNotEmpty() -> Triple(schemeToken, pathSegments.first(), pathSegments.drop(1))
            else -> Triple(schemeToken, "", emptyList<String>())
        }
        appendSchemeAuthorityPath(builder, resolvedScheme, resolvedAuthority, resolvedPath)
        appendQuery(builder, uri.rawQuery)
        appendFragment(builder, uri.rawFragment)
    }

    private val overrideTransitionAction = WalletDispatchFunction(0)
    private val disableTransitionAction = WalletDispatchFunction(1)
    private val lock = Any()
    /**
     * Uses double-checked locking: the volatile cache is read without the lock, then checked again
     * inside it, so only one thread resolves LoggerFactory (kind 7) and creates the logger (kind
     * 0). Any Throwable gives null, and later calls try again.
     */
    fun getLoggerUm(ioc: CoreIoC = CoreIoCFactory.globalContainer()): UnifiedLogger? {
        val resolveLoggerUm = WalletDispatchFunction(7)
        val createLoggerFromResolved = WalletFactoryFunction(0)
        cachedLoggerUm?.let { return it }
        return synchronized(lock) {
            var resolvedLogger = cachedLoggerUm
            if (resolvedLogger == null) {
                resolvedLogger = try {
                    val loggerUm = resolveLoggerUm(ioc) as LoggerFactory?
                    if (loggerUm == null) null else createLoggerFromResolved(loggerUm, "7.1.2") as UnifiedLogger?
                } catch (e: Throwable) {
                    null
                }
                // Only a successfully created logger is cached
                if (resolvedLogger != null) {
                    cachedLoggerUm = resolvedLogger
                }
            }
            resolvedLogger
        }
    }

    @Volatile
    private var cachedLoggerUm: UnifiedLogger? = null

    /**
     * Non-blank segments are trimmed of slashes and appended as already encoded, so their
     * percent-escapes are kept; a blank authority is left unset.
     */
    fun appendSchemeAuthorityPath(
        builder: Uri.Builder,
        scheme: String,
        authority: String,
        pathSegments: List<String>
    ) {
        val schemeValue = scheme.schemeOf()
        builder.scheme(schemeValue)
        if (authority.isNotBlank()) {
            builder.authority(authority)
        }
        pathSegments.forEach { segment ->
            if (segment.isNotBlank()) {
                builder.appendEncodedPath(segment.trim('/'))
            }
        }
    }

    fun appendFragment(builder: Uri.Builder, fragment: String?) {
        if (fragment.isNullOrEmpty().not() && fragment.orEmpty().isNotBlank()) {
            builder.encodedFragment(fragment)
        }
    }

    /**
     * Each non-blank '&' entry splits at its first '=', so the value may hold more '='. An entry
     * with no '=' gets an empty value, and a blank key drops the entry. Both parts are decoded
     * because appendQueryParameter encodes them again: "a=1%202&b&=x" adds a="1 2" and b="".
     */
    fun appendQuery(builder: Uri.Builder, query: String?) {
        if (query.isNullOrEmpty()) return
        query.split('&')
            .filter { it.isNotBlank() }
            .forEach { entry ->
                val separatorIndex = entry.indexOf('=')
                val key = if (separatorIndex >= 0) entry.substring(0, separatorIndex) else entry
                val value = if (separatorIndex >= 0) entry.substring(separatorIndex + 1) else ""
                if (key.isBlank()) return@forEach
                builder.appendQueryParameter(Uri.decode(key), Uri.decode(value))
            }
    }

    /**
     * Flags are added to the caller's intent in place: NEW_TASK when context is not an Activity,
     * and CLEAR_TOP always. Off the main thread, the start is posted to the main looper and runs
     * after this method returns.
     */
    fun startActivitySafely(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            context.startActivity(intent)
        } else {
            Handler(Looper.getMainLooper()).post({ context.startActivity(intent) })
        }
    }

    private fun hasUriScheme(value: String): Boolean {
        return value.startsWith(":/") || value.startsWith("://") || value.startsWith(":///") || value.startsWith(":")
    }

    /**
     * The sequence is lazy, so only the first scheme is used. Kind 8 turns a blank one into null,
     * which is passed as the scheme rather than skipped. With no schemes, buildUri("") is used.
     */
    fun RouteRegistry.toUriString(): String {
        val allSchemes = schemes.toList()
        val builder = Uri.Builder()
        val resolvedAuthority = allSchemes.asSequence()
            .map(WalletDispatchFunction(8))
            .map { scheme ->
                builder.scheme(scheme as String?).build()
            }
            .firstOrNull()
        if (resolvedAuthority != null) {
            return resolvedAuthority.toString()
        }
        return buildUri("").toString()
    }

}

/** Writes [entry] to this logger, as [WalletUtils.logEntry] does. */
fun UnifiedLogger.logEntry(entry: LogEntry, attributes: Map<String, Any?>?) = WalletUtils.logEntry(this, entry, attributes)
