package com.salesforce.android.smi.common.api

/**
 * The outcome of a client call or the latest state of a flow: data, an error, nothing yet (loading) or nothing at all.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Throwable) : Result<Nothing>()

    data object Loading : Result<Nothing>()

    data object Empty : Result<Nothing>()
}

/** The data of a [Result.Success], else null. */
val <T> Result<T>.data: T?
    @JvmName("dataOrNull")
    get() = (this as? Result.Success)?.data

fun <T> Result<T>.getData(): T? = data
