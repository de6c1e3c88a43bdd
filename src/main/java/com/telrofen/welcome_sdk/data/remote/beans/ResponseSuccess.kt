package com.telrofen.welcome_sdk.data.remote.beans

/** The answer of a call that reports only whether the server took it. */
class ResponseSuccess(private val success: Boolean) {

    fun isSuccess(): Boolean = success

    override fun toString(): String = "ResponseSuccess(success=$success)"
}
