package com.telrofen.welcome_sdk.ui.id_capture.view

import java.util.concurrent.atomic.AtomicInteger

/** The ID capture screen's keys, which the theme's merged calls (ThemedButton) draw before each dispatch. */
object IdCaptureScreenKt {
    object DispatchKeys {
        private val last = AtomicInteger()

        fun next(): Int = last.incrementAndGet()
    }
}
