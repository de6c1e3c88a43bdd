package com.salesforce.android.smi.common.internal.util

/** Holds one instance of [T], made from the first argument that [getInstance] is given. */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also {
            instance = it
            creator = null
        }
    }
}
