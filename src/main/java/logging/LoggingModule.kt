package logging

import org.koin.core.module.Module
import org.koin.dsl.module

object LoggingModule {
    val module: Module = module {
        single<Logger> { DefaultLogger() }
    }
}
