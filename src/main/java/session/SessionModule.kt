package session

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The session feature's module. Its instance is the owner that the session providers are built
 * with; [module] holds its Koin definitions, which the container's base module includes.
 */
class SessionModule {
    companion object {
        val module: Module = module { }
    }
}
