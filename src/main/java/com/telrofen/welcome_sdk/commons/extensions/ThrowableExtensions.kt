package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/** The server refused the request as malformed (HTTP 400). */
fun Throwable.isBadRequestError(): Boolean = this is HttpException && code() == 400

/**
 * The server could not be reached: the SDK found no connection, or the connection was refused or timed out, or the
 * server's name did not resolve.
 */
fun Throwable.isNoConnectivityException(): Boolean =
    this is NoConnectivityException || this is ConnectException || this is SocketTimeoutException || this is UnknownHostException

/** The connection broke or the host's name did not resolve. */
fun Throwable.isSocketOrDnsError(): Boolean = this is SocketException || this is UnknownHostException

fun Boolean?.orFalse(): Boolean = this ?: false
