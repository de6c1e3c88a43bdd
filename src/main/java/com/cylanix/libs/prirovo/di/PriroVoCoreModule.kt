package com.cylanix.libs.prirovo.di

import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The account hub's core bindings: a main-thread scope whose calls fail one by one, and the app's one container. */
class PriroVoCoreModule(@Suppress("unused") private val id: Int) {
    fun coroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun coreIoC(): CoreIoC = CoreIoC.instance()
}
