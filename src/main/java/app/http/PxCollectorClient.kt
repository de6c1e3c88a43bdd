/*
 * Builds a telemetry event from device, app, usage, fingerprint, challenge and account data, sends
 * it to a per-app collector host and turns the reply into a TokenResponse. fetchToken gathers
 * fields into one flat JSON object, wraps it with a type tag in a one-element array,
 * Base64-encodes it and joins it with identifiers into a key=value body. executeRequest is the
 * single transport for both POST and GET and wraps a Ktor HttpStatement around the client
 * property. sendClientError uses the same transport with its JSON URL-encoded into the query
 * string. When the token reply cannot be parsed, fetchToken starts an error report in the
 * background and then throws.
 */
package app.http

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

import app.appinfo.AppInfo
import app.camera.BindingHelper
import app.capture.LogOptions
import app.challenge.TokenResponse
import app.config.ClientConfig
import app.pxsession.AppContextHolder
import device.DeviceInfo
import app.dimension.Dimension
import app.events.EventBus
import app.holder2.AccountDefenderData
import app.holder2.DataBundle
import app.logger.ErrorLogger
import app.offset.OffsetFactory
import app.prefs.PreferenceUtils
import app.runner.SubmitContext
import app.text.CharExtension

import coil3.network.getEvreRenHeader

import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenErrorCode

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.typeInfo

import java.net.URLEncoder
import java.util.Base64

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers

class PxCollectorClient {
    /**
     * Every request from this class goes through this client, read from PinnedHttpClient when the
     * object is constructed.
     */
    val client: HttpClient = PinnedHttpClient.httpClient

    /**
     * A null data sends only PX330 plus the account fields, and a null defender still adds empty
     * PX1208 and PX21219 values, so the body is never without a device object.
     */
    suspend fun fetchToken(
        context: SubmitContext,
        data: DataBundle?,
        defender: AccountDefenderData?,
    ): TokenResponse {
        val appId = context.config.appId
        // The host is built by passing appId to ClientConfig.format, and the fixed collector path
        // is appended to it.
        val endpointBase =
            "https://" + ClientConfig.format("collector-%@.", appId) + "evreren.net/api/v1/collector" + "/mobile"

        // Per-event JSON payload (collector POST body, wrapped in array)
        val collectorObj = JSONObject()
        // All sections below are merged into this one object, and putOpt replaces any key that is
        // already present.
        val deviceObj = JSONObject()

        // Ordinals 0 to 10 map to text(29) through text(39), that is text(ordinal + 29), so
        // ordinal 4 gives text(33). Any higher ordinal throws NoWhenBranchMatchedException before
        // anything is sent.
        deviceObj.putOpt(
            "PX330",
            when (context.endpointType.ordinal) {
                0 -> PreferenceUtils.text(29)
                1 -> PreferenceUtils.text(30)
                2 -> PreferenceUtils.text(31)
                3 -> PreferenceUtils.text(32)
                4 -> PreferenceUtils.text(33)
                5 -> PreferenceUtils.text(34)
                6 -> PreferenceUtils.text(35)
                7 -> PreferenceUtils.text(36)
                8 -> PreferenceUtils.text(37)
                9 -> PreferenceUtils.text(38)
                10 -> PreferenceUtils.text(39)
                else -> throw NoWhenBranchMatchedException()
            },
        )

        // The collector, app, usage, fingerprint and challenge sections are all skipped when data
        // is null.
        if (data != null) {
            // Collector device + appInfo + usage
            val device = data.collector?.device
            val policy = context.config.policy
            val collectorFields = JSONObject()

            if (device != null) {
                // Despite its name, storedId holds deviceLanguage and is used only for PX347
                // below.
                val storedId: String = device.deviceLanguage
                collectorFields.putOpt("PX1214", device.androidId)
                collectorFields.put("PX91", device.batteryLevel)
                collectorFields.put("PX92", device.screenWidth)
                collectorFields.put("PX21215", device.screenHeight)
                collectorFields.put("PX316", device.rooted)
                collectorFields.putOpt("PX318", device.sdkInt.toString())
                collectorFields.putOpt("PX319", device.systemOsVersion)
                collectorFields.putOpt("PX320", device.deviceModel)
                collectorFields.putOpt("PX339", device.deviceManufacturer)
                collectorFields.put("PX321", device.deviceName)
                // For an integer timestamp this is integer division, so 12345 becomes 12.
                collectorFields.put("PX323", (device.timestamp / 1000))
                collectorFields.put("PX322", PreferenceUtils.text(14))
                collectorFields.put("PX337", device.hasNfc)
                collectorFields.put("PX336", device.hasBluetooth)
                collectorFields.put("PX335", device.hasGps)
                collectorFields.put("PX334", device.hasCamera)
                collectorFields.put("PX333", device.isEmulator)
                collectorFields.put("PX331", device.isDebuggable)
                collectorFields.put("PX332", device.hasTouchscreen)
                collectorFields.putOpt("PX421", if (device.hasSensors) PreferenceUtils.text(1) else PreferenceUtils.text(2))
                collectorFields.putOpt("PX442", if (device.isCharging) PreferenceUtils.text(1) else PreferenceUtils.text(2))

                // Each entry is converted with toString, and the array is then serialized, so the
                // field holds JSON-array text rather than a nested array.
                collectorFields.putOpt(
                    "PX21218",
                    JSONArray(
                        device.touchDatas
                            .map { it.toString() },
                    ).toString(),
                )
                collectorFields.putOpt("PX21217", JSONArray(device.deviceMotionDatas.map { it.toString() }).toString())
                collectorFields.putOpt("PX21224", if (policy.allowTouchDetection) PreferenceUtils.text(1) else PreferenceUtils.text(2))
                // PX21221 gets text(1) only when both touch and device-motion detection are
                // allowed.
                collectorFields.putOpt(
                    "PX21221",
                    if (policy.allowTouchDetection && policy.allowDeviceMotionDetection) PreferenceUtils.text(1) else PreferenceUtils.text(2),
                )

                // of may return null, and that case gives text(10). Only MDPI and HDPI are matched
                // in the inner when.
                val dpi = ScreenCategory.of(device.dpi)
                when {
                    dpi != null -> {
                        val label =
                            when (dpi) {
                                ScreenCategory.MDPI -> PreferenceUtils.text(12)
                                ScreenCategory.HDPI -> PreferenceUtils.text(13)
                            }
                        collectorFields.putOpt("PX317", label) ?: collectorFields.putOpt("PX317", PreferenceUtils.text(10))
                    }

                    else -> collectorFields.putOpt("PX317", PreferenceUtils.text(10))
                }

                // A null appVersion falls back to text(27), the same fallback used for an empty
                // language.
                collectorFields.putOpt("PX344", device.appVersion ?: PreferenceUtils.text(27))

                val languageArr = ArrayList<String>()
                // The language list always has exactly one entry, so an empty language gives a
                // one-element array holding text(27).
                if (storedId.length == 0) {
                    languageArr.add(PreferenceUtils.text(27))
                } else {
                    languageArr.add(storedId)
                }
                collectorFields.putOpt("PX347", JSONArray(languageArr).toString())

                // Only sizes 1 to 15 and 20 are listed. Null, 0, 16 or any other unlisted value
                // gives text(60), 13 gives text(63) and 20 gives text(64).
                val label =
                    when (device.ramSizeMb) {
                        null -> PreferenceUtils.text(60)
                        1 -> PreferenceUtils.text(61)
                        2 -> PreferenceUtils.text(61)
                        3 -> PreferenceUtils.text(62)
                        4 -> PreferenceUtils.text(61)
                        5 -> PreferenceUtils.text(62)
                        6 -> PreferenceUtils.text(62)
                        7 -> PreferenceUtils.text(61)
                        8 -> PreferenceUtils.text(62)
                        9 -> PreferenceUtils.text(62)
                        10 -> PreferenceUtils.text(62)
                        11 -> PreferenceUtils.text(61)
                        12 -> PreferenceUtils.text(62)
                        13 -> PreferenceUtils.text(63)
                        14 -> PreferenceUtils.text(62)
                        15 -> PreferenceUtils.text(62)
                        20 -> PreferenceUtils.text(64)
                        else -> PreferenceUtils.text(60)
                    }
                collectorFields.putOpt("PX343", label) ?: collectorFields.putOpt("PX343", PreferenceUtils.text(60))

                val infoOpt = device.appInfo
                // The whole block is skipped when appInfo is null. The lambda parameter is named
                // touch, but it is device.appInfo.
                infoOpt?.let { touch ->
                    collectorFields.put("PX415", touch.label)

                    // Types 1 to 7 map to text(51) through text(57), and any other type maps to
                    // text(50). For example, type 3 gives text(53).
                    val typeCode =
                        when (touch.type) {
                            1 -> 51
                            2 -> 52
                            3 -> 53
                            4 -> 54
                            5 -> 55
                            6 -> 56
                            7 -> 57
                            else -> 50
                        }
                    collectorFields.putOpt("PX413", PreferenceUtils.text(typeCode))

                    // Phases 1, 2 and 4 map to text(47), text(48) and text(49). Phase 3, like any
                    // unlisted phase, falls to text(46).
                    val phaseCode =
                        when (touch.phase) {
                            1 -> 47
                            2 -> 48
                            4 -> 49
                            else -> 46
                        }
                    collectorFields.putOpt("PX416", PreferenceUtils.text(phaseCode))

                    // Tools 2 to 5 map to text(42) through text(45), while 1 or any other value
                    // maps to text(41).
                    val toolCode =
                        when (touch.tool) {
                            2 -> 42
                            3 -> 43
                            4 -> 44
                            5 -> 45
                            else -> 41
                        }
                    collectorFields.putOpt("PX414", PreferenceUtils.text(toolCode))

                    touch.note?.let { collectorFields.putOpt("PX419", it) }
                    // Scale 25 is sent as 2.5, and below that a delay of 1500 is sent as 1.5.
                    collectorFields.put("PX418", touch.scale.toFloat() / 10.0f)
                    collectorFields.put("PX420", touch.delay.toFloat() / 1000.0f)
                }
            }
            // Each section is built separately and then copied into deviceObj key by key. Later
            // sections overwrite any matching key.
            for (k in collectorFields.keys()) {
                deviceObj.putOpt(k, collectorFields.get(k))
            }

            val appFields = JSONObject()
            val appInfoOpt = data.collector?.appInfo
            appInfoOpt?.let {
                appFields.putOpt("PX340", "v" + it.sdkVersion)
                appFields.putOpt("PX342", it.buildNumber)
                appFields.putOpt("PX341", "\"" + it.title + "\"")
                appFields.putOpt("PX348", it.bundle)
                appFields.put("PX1159", it.instantAppFlag)
            }
            for (k in appFields.keys()) {
                deviceObj.putOpt(k, appFields.get(k))
            }

            val usageFields = JSONObject()
            data.collector?.usage?.let {
                usageFields.put("PX345", it.usageId)
                usageFields.put("PX351", it.usageKey)
            }
            for (k in usageFields.keys()) {
                deviceObj.putOpt(k, usageFields.get(k))
            }

            val fingerprintFields = JSONObject()
            // deviceHash is read without a null check, unlike the collector parts above.
            val fp = data.deviceHash
            fingerprintFields.putOpt("PX326", fp.uniqueString)
            fingerprintFields.putOpt("PX327", fp.uniquePrefix)
            fingerprintFields.putOpt("PX328", fp.hash)
            for (k in fingerprintFields.keys()) {
                deviceObj.putOpt(k, fingerprintFields.get(k))
            }

            val challengeFields = JSONObject()
            val challenge = data.challenge
            val challengeCode = data.challengeCode
            // PX259 is added whenever a challenge exists and PX256 only when its value is
            // non-null. PX257 depends only on challengeCode, so it can appear without a challenge.
            challenge?.let { challengeFields.put("PX259", it.challengeType) }
            challenge?.challengeValue?.let { challengeFields.putOpt("PX256", it) }
            if (challengeCode != null) {
                challengeFields.putOpt("PX257", challengeCode.toString())
            }
            for (k in challengeFields.keys()) {
                deviceObj.putOpt(k, challengeFields.get(k))
            }
        }

        val defenderFields = JSONObject()
        // PX1163 and PX1186 are added only when a userId exists. A null accountState falls back to
        // text(2).
        if (defender != null) {
            val accountIdOpt = defender.userId
            if (accountIdOpt != null) {
                defenderFields.putOpt("PX1163", accountIdOpt)
                defenderFields.putOpt("PX1186", (defender.accountState ?: PreferenceUtils.text(2)))
            }
        }

        // When defender or its tags are null, the field is the string "[]".
        defenderFields.putOpt(
            "PX1208",
            defender?.accountTags?.let { JSONArray(it).toString() } ?: JSONArray(ArrayList<String>()).toString(),
        )

        // The extras are copied into a fresh JSONObject and stringified. When they are absent, the
        // field is "{}".
        defenderFields.putOpt(
            "PX21219",
            defender?.accountExtras?.let { json ->
                val extrasJson = JSONObject()
                for (e in json.entries) {
                    extrasJson.put(e.key, e.value)
                }
                extrasJson.toString()
            } ?: JSONObject().toString(),
        )

        for (k in defenderFields.keys()) {
            deviceObj.putOpt(k, defenderFields.get(k))
        }

        // Top-level POST fields

        val collectorType =
            when {
                defender?.userId != null -> "PX1204"
                context.config.collectorConfig == null -> if (data?.challenge == null) "PX315" else "PX329"
                else -> {
                    if (context.endpointType.a()) {
                        when (context.endpointType.ordinal) {
                            5 -> "PX21223"
                            else -> "PX21222"
                        }
                    } else {
                        "PX325"
                    }
                }
            }
        collectorObj.putOpt(PreferenceUtils.text(15), collectorType)
        collectorObj.putOpt(PreferenceUtils.text(16), deviceObj)

        // This local shadows the data parameter. The brackets make the payload a one-element JSON
        // array.
        val data: String = "[" + collectorObj.toString() + "]"

        // The standard Base64 alphabet is used, so the value can contain '+', '/' and '='. It is
        // placed in the body without URL-encoding.
        val dataEncoded =
            Base64
                .getEncoder()
                .encodeToString(
                    data.toByteArray(
                        charset = Charsets.UTF_8,
                    ),
                )
        val params = JSONObject()
        params.putOpt(PreferenceUtils.text(6), dataEncoded)
        params.putOpt(PreferenceUtils.text(3), context.visitorId)
        params.putOpt(PreferenceUtils.text(9), context.config.appId)
        // Fixed values are sent under text(4) and text(5) on every call.
        params.putOpt(PreferenceUtils.text(4), "mobile")
        params.putOpt(PreferenceUtils.text(5), "22")

        // fallbackId takes precedence. collectorConfig.collectorId is used only when fallbackId is
        // null, and text(7) is left out when both are absent.
        context.fallbackId?.let { params.putOpt(PreferenceUtils.text(7), it) }
            ?: context.config.collectorConfig
                ?.let { cc ->
                    params.putOpt(PreferenceUtils.text(7), cc.collectorId)
                }
        context.requestId?.let { params.putOpt(PreferenceUtils.text(8), it) }

        // Every occurrence of "custom_param" in a key is replaced, so "custom_param2" becomes
        // text(19) followed by "2".
        for ((key, value) in context.config.customParams) {
            params.putOpt(key.replace("custom_param", PreferenceUtils.text(19)), value)
        }

        // Pairs are joined as key=value with ResponsibleGamingContent.text(2) between them, and no
        // separator comes before the first pair. Three params give k1=v1, separator, k2=v2,
        // separator, k3=v3. Values are not escaped.
        var paramsStr = ""
        for (k2 in params.keys()) {
            if (paramsStr.length > 0) {
                paramsStr = paramsStr + ResponsibleGamingContent.text(2)
            }
            paramsStr = paramsStr + k2 + "=" + params.get(k2)
        }

        // Two headers are sent: the EvreRen header value under OffsetFactory.text(3) and
        // Dimension.value(2) under OffsetFactory.text(1).
        val headersMap = HashMap<String, String>()
        headersMap.putAll(hashMapOf(OffsetFactory.text(3) to EvreRen.getEvreRenHeader()))
        headersMap[OffsetFactory.text(1)] = Dimension.value(2)
        // The tag is read back from collectorObj, so this is true only when collectorType is
        // PX325. It becomes the withTimestamp argument.
        val sendUuidHeader = collectorObj.optString(PreferenceUtils.text(15)) == "PX325"

        val response: HttpResponse =
            executeRequest(
                endpointBase,
                InternalRequestMethod.POST,
                headersMap,
                paramsStr,
                sendUuidHeader,
            )
        // The body is read as text before parsing, so that the raw reply can be included in the
        // failure report.
        val body: String = response.body()
        // A body that is not a JSON object, or a TokenResponse constructor that throws, both lead
        // to the catch block.
        try {
            return TokenResponse(JSONObject(body))
        } catch (e: Exception) {
            // Report the decode failure
            val userInfo: HashMap<String, String> =
                hashMapOf(
                    Dimension.key(1) to
                        ("failed to decode token. response = " + body),
                    Dimension.key(2) to
                        (e.message ?: "<unknown exception>"),
                )

            val logAppId: String? = OffsetFactory.logAppId
            // This local shadows the SubmitContext parameter for the rest of the block.
            val context: Context? = AppContextHolder.application

            if (logAppId != null && context != null) {
                val data = JSONObject()
                for (e in userInfo.entries) {
                    data.putOpt(e.key, e.value)
                }

                val logOptions: LogOptions = LogOptions()
                // The DeviceInfo for the report comes from a fresh EventBus with default
                // LogOptions.
                val eventService: DeviceInfo =
                    EventBus(null, logOptions)
                        .collect(context)

                val bundleId: String = context.applicationContext.packageName
                val applicationInfo: ApplicationInfo = context.applicationInfo
                val labelRes: Int =
                    applicationInfo.labelRes
                val title: String

                // When labelRes is 0 the title comes from nonLocalizedLabel; otherwise it is
                // loaded from the string resource.
                if (labelRes == 0) {
                    val nonLocalizedLabel: CharSequence = applicationInfo.nonLocalizedLabel
                    title = nonLocalizedLabel.toString()
                } else {
                    title = context.getString(labelRes)
                }

                val packageInfo: PackageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                // The !! throws when the package has no versionName.
                val buildNumber: String = packageInfo.versionName!!

                val sdkVersion: String = EvreRen.sdkVersion()

                // The first argument is the instant-app flag from the Play Services instant apps
                // compat package manager.
                val appInfoStruct =
                    AppInfo(
                        InstantApps
                            .getPackageManagerCompat(
                                context,
                            ).isInstantApp,
                        bundleId,
                        title,
                        buildNumber,
                        sdkVersion,
                    )

                // A new scope is created for each failure and is never awaited or cancelled, so
                // the throw below does not wait for ErrorLogger.send.
                val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

                // Fire-and-forget error report
                scope.launch {
                    ErrorLogger.send(
                        logAppId,
                        data,
                        eventService,
                        appInfoStruct,
                    )
                }
            }

            // Callers receive a plain Exception carrying only the INTERNAL_ERROR message; the
            // parse exception is not attached.
            throw Exception(EvreRenErrorCode.INTERNAL_ERROR.message)
        }
    }

    /**
     * The opt-in is needed because the builder's body and bodyType are assigned directly below.
     */
    @OptIn(InternalAPI::class)
    suspend fun executeRequest(
        url: String,
        method: InternalRequestMethod,
        headers: HashMap<String, String>,
        params: String?,
        withTimestamp: Boolean,
    ): HttpResponse {
        val statement =
            when (method) {
                InternalRequestMethod.POST ->
                    HttpStatement(
                        HttpRequestBuilder()
                            .apply {
                                this.url(url)
                                // POST requires non-null params; a null value throws at the !!.
                                body = params!!
                                bodyType = typeInfo<Any>()
                                this.headers {
                                    for ((key, value) in headers) {
                                        append(key, value)
                                    }
                                }
                                // When withTimestamp is true, the current time in milliseconds and
                                // the constants 10000 and 300000 are stored as request attributes
                                // under BindingHelper keys, not sent as headers.
                                if (withTimestamp) {
                                    attributes.put(
                                        AttributeKey<Long>(BindingHelper.text(1)),
                                        System.currentTimeMillis(),
                                    )
                                    attributes.put(AttributeKey<Long>(BindingHelper.text(2)), 10000L)
                                    attributes.put(AttributeKey<Long>(BindingHelper.text(3)), 300000L)
                                }
                                this.method = HttpMethod.Post
                            },
                        client,
                    )

                // GET sends no body, so params is ignored for this method.
                InternalRequestMethod.GET ->
                    HttpStatement(
                        HttpRequestBuilder()
                            .apply {
                                this.url(url)
                                this.headers {
                                    for ((key, value) in headers) {
                                        append(key, value)
                                    }
                                }
                                this.method = HttpMethod.Get
                            },
                        client,
                    )
            }
        return statement.execute()
    }

    /**
     * Reports a client-side error to the collector's clientError endpoint.
     */
    suspend fun sendClientError(
        appId: String,
        errorText: String,
        blocked: Boolean,
        device: DeviceInfo,
        appInfo: AppInfo,
    ) {
        // The error text and the blocked flag, given as text(1) or text(2), come first. Note that
        // text(4) holds the header value here, while fetchToken puts "mobile" under it.
        val params = JSONObject()
        params.putOpt(PreferenceUtils.text(58), errorText)
        params.putOpt(
            PreferenceUtils.text(59),
            if (blocked) {
                PreferenceUtils.text(1)
            } else {
                PreferenceUtils.text(2)
            },
        )
        params.putOpt(PreferenceUtils.text(4), EvreRen.getEvreRenHeader())
        params.putOpt(PreferenceUtils.text(9), appId)
        params.putOpt(PreferenceUtils.text(24), appInfo.sdkVersion)
        params.putOpt(PreferenceUtils.text(26), device.deviceModel)
        params.putOpt(PreferenceUtils.text(21), device.osVersion)
        params.putOpt(PreferenceUtils.text(23), PreferenceUtils.text(14))

        val paramsJson = params.toString()
        CharExtension.prepare()
        // Form encoding is used, so spaces become '+' and JSON punctuation is percent-escaped.
        val dataEncoded = URLEncoder.encode(paramsJson, "UTF-8")
        // The URL is the clientError path, followed by ResponsibleGamingContent.text(1), then
        // text(17)=0, ResponsibleGamingContent.text(2) and text(18) set to the encoded JSON.
        val endpointBase =
            "https://" + ClientConfig.format("collector-%@.", appId) + "evreren.net/api/v1/collector/clientError" +
                ResponsibleGamingContent.text(1) +
                "${PreferenceUtils.text(17)}=0" +
                ResponsibleGamingContent.text(2) +
                "${PreferenceUtils.text(18)}=$dataEncoded"

        // The response is discarded. Any exception thrown by execute reaches the caller.
        executeRequest(
            url = endpointBase,
            method = InternalRequestMethod.GET,
            headers = HashMap(hashMapOf(OffsetFactory.text(3) to EvreRen.getEvreRenHeader())),
            params = null,
            withTimestamp = false,
        )
    }
}
