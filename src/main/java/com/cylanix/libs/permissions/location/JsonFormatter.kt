package com.cylanix.libs.permissions.location

import android.content.Context
import android.content.SharedPreferences
import ioc.CoreIoC

/**
 * Holds what one of several small jobs needs, told apart by the constructor used: the JSON log
 * core (the IoC container its users resolve from, and the provider that turns a map into JSON),
 * or a kind with its holder. Kind 7 keeps the PayPal host's pending request in a preferences file
 * of the holder's Context.
 */
class JsonFormatter {

    @JvmField
    val kind: Int

    @JvmField
    val ioc: CoreIoC?

    @JvmField
    val holder: Any?

    @JvmField
    val jsonProvider: ((Any?) -> Any?)?

    constructor(ioc: CoreIoC, jsonProvider: (Any?) -> Any?) {
        this.kind = -1
        this.ioc = ioc
        this.holder = null
        this.jsonProvider = jsonProvider
    }

    constructor(holder: Any?, kind: Int) {
        this.kind = kind
        this.ioc = null
        this.holder = holder
        this.jsonProvider = null
    }

    /** Opened on first use, from the holder's Context; only kind 7 has one. */
    val prefs: Any? by lazy {
        if (kind == 7) (holder as Context).getSharedPreferences(PENDING_REQUEST_PREFS, Context.MODE_PRIVATE) else null
    }

    fun getSharedPreferences(): SharedPreferences = prefs as SharedPreferences

    companion object {
        const val PENDING_REQUEST_PREFS = "paypal_pending_request"
    }
}
