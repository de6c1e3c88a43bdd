package app.secure

import android.content.Context
import app.config3.ICoreConfig
import coreioc.CoreIoC

/** The app's context, from the ICoreConfig registered on this CoreIoC. */
internal val CoreIoC.contextProvider: Context
    get() = resolve(ICoreConfig::class.java)?.context
        ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
