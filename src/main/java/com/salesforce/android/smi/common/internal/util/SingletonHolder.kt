package com.salesforce.android.smi.common.internal.util

/**
 * Holds one instance of [T], made from the first argument that [getInstance] is given. With [shouldRecreate],
 * [getIdempotentInstance] makes a new instance when the held argument and a new one differ by it.
 */
open class SingletonHolder<out T, A>(
    private val creator: (A) -> T,
    private val shouldRecreate: ((held: A, new: A) -> Boolean)? = null,
) {
    @Volatile
    private var instance: T? = null
    private var heldArg: A? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also {
            instance = it
            heldArg = arg
        }
    }

    /** The held instance, or null when none was made or it was destroyed. */
    fun getInstance(): T? = instance

    @Suppress("UNCHECKED_CAST")
    fun getIdempotentInstance(arg: A): T = synchronized(this) {
        val held = instance
        if (held != null && shouldRecreate?.invoke(heldArg as A, arg) != true) return held
        creator(arg).also {
            instance = it
            heldArg = arg
        }
    }

    fun destroyInstance() = synchronized(this) {
        instance = null
        heldArg = null
    }
}
