package com.cylanix.libs.geolocationsdk.retrofit

/**
 * The SDK's Retrofit instance, which can drop its pooled connections and move to another base URL.
 */
interface RetrofitWrapper {
    fun <T> create(service: Class<T>): T

    fun forceFreshConnection()

    fun resetBaseUrl(baseUrl: String)
}

/** The service of the given Retrofit interface. */
inline fun <reified T> RetrofitWrapper.create(): T = create(T::class.java)
