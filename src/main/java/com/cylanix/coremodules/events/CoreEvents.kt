/*
 * Acts as the EventBus. initialize registers this object in the IoC container and then adds a
 * CorePlugin whose callback is logEvent, so web view messages and direct calls both emit into the
 * shared events flow.
 */
package com.cylanix.coremodules.events

import com.cylanix.coremodules.webview.plugins.PluginRegistry
import coreioc.CoreIoCFactory
import kotlinx.coroutines.Dispatchers
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import app.logging4.LogEvent2
import app.logging4.EventBus
import ioccontract.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CoreEvents(
    private val pluginRegistry: WebViewPluginBase,
    private val coroutineScope: CoroutineScope,
    private val coreIoC: CoreIoC,
) : EventBus {
    internal val events = MutableSharedFlow<LogEvent2>()
    fun initialize() {
        try {
            coreIoC.register(EventBus::class.java, this)
        } catch (e: Exception) {
            // Any failure from register is reported as a repeat initialize call, and the plugin is
            // added only after registration succeeds.
            throw IllegalStateException(
                "CoreEvents already initialized and registered. Please only call initialize once",
            )
        }
        pluginRegistry.registerPlugin(
            CorePlugin(::logEvent),
        )
    }

    override fun logEvent(event: LogEvent2) {
        // Emitting inside a launched coroutine lets this non-suspending method return at once.
        coroutineScope.launch {
            events.emit(event)
        }
    }

    companion object {
        val lazyInstance = lazy {
            CoreEvents(PluginRegistry.defaultRegistry, CoroutineScope(Dispatchers.Default), CoreIoCFactory.create())
        }

        val instance: CoreEvents get() = lazyInstance.value
    }
}
