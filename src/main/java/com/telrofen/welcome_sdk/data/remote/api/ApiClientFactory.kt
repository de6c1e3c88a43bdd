/*
 * Builds the Retrofit DocumentSigningApi client on top of OkHttp. configure stores the auth
 * interceptor, the optional SSL settings and the logging flag in this object's state, and
 * prepareClient reads them each time buildService runs. configure must come before buildService:
 * authInterceptor is lateinit, so reading it first throws UninitializedPropertyAccessException.
 * Each buildService call makes a new OkHttpClient and Retrofit instance from the current settings.
 */
package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.StringConstants
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SslPinningInterceptor
import com.telrofen.welcome_sdk.commons.serializers.ConverterFactoryProvider
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import timber.log.Timber

internal object ApiClientFactory {

    private lateinit var authInterceptor: ConnectivityInterceptor
    private var sslConfig: IncodeWelcome.SslConfig? = null
    private var enableLogging: Boolean = false

    fun configure(
        interceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SslConfig?,
        enableLogging: Boolean
    ) {
        this.authInterceptor = interceptor
        this.sslConfig = sslConfig
        this.enableLogging = enableLogging
    }

    /**
     * One shared logger instance, reused by every client built here and handed out by
     * getLoggingInterceptor.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(
        HttpLoggingInterceptor.Logger { message ->
            log(message)
        }
    ).apply {
        // The lookup and the fallback both resolve to BODY, which logs headers and bodies in full.
        level = HttpLoggingInterceptor.Level.values().find { it.name == "BODY" }
            ?: HttpLoggingInterceptor.Level.BODY
    }

    fun getLoggingInterceptor() = loggingInterceptor

    fun log(message: String) {
        // All network log lines share one Timber tag, so they can be filtered together.
        Timber.tag("IW-Network").d(message)
    }

    /**
     * OkHttp runs application interceptors in the order they are added. Pinning and logging go
     * first, then the auth and API key interceptors, so the logger sees each request before those
     * later interceptors change it.
     */
    private fun prepareClient() = OkHttpClient().newBuilder().apply {
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            addInterceptor(SslPinningInterceptor())
            NetworkUtils.enableSSLPinning(this, StringConstants.secondLabel)
        }
        if (enableLogging) {
            addInterceptor(loggingInterceptor)
        }
        // When SSL settings are given, their socket factory, trust manager and connection specs
        // replace OkHttp's defaults. With null settings, the defaults stay.
        sslConfig?.let { config ->
            sslSocketFactory(config.socketFactory, config.trustManager)
            connectionSpecs(config.connectionSpecs)
        }

    }.addInterceptor(authInterceptor)
        .addInterceptor(ApiKeyInterceptor())
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()

    fun buildService(): DocumentSigningApi {
        val httpClient = prepareClient()
        return Retrofit.Builder().apply {
            // Retrofit rejects a base URL that does not end in "/", so the slash is added here.
            baseUrl(StringUtils.addTrailingSlash(StringConstants.secondLabel))
            addConverterFactory(ConverterFactoryProvider().createConverterFactory())
            client(httpClient)
        }.build().create(DocumentSigningApi::class.java)
    }
}
