package com.cylanix.container

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Starts Koin for the application: logger and context first, then the modules, then the values of
 * assets/container.properties as Koin properties (a missing file is logged, not thrown).
 */
class KoinInitializer {

    fun start(application: Application, modules: () -> List<Module>) {
        startKoin {
            androidLogger(Level.INFO)
            androidContext(application)
            modules(modules())
            androidFileProperties("container.properties")
        }
    }
}
