package coreioc

import com.cylanix.coremodules.ioc.IocContainer

/**
 * Hands out the app's one container. Every name below returns the same instance, so a service
 * registered through one caller resolves through all the others.
 */
object CoreIoCFactory {

    @JvmStatic
    fun create(): CoreIoC = IocContainer.instance

    @JvmStatic
    fun getInstance(): CoreIoC = create()

    @JvmStatic
    fun instance(): CoreIoC = create()

    @JvmStatic
    fun get(): CoreIoC = create()

    @JvmStatic
    fun coreIoC(): CoreIoC = create()

    @JvmStatic
    fun getCoreIoC(): CoreIoC = create()

    @JvmStatic
    fun allocateCoreIoC(): CoreIoC = create()

    @JvmStatic
    fun globalContainer(): CoreIoC = create()

    @JvmStatic
    fun getAppContainer(): CoreIoC = create()
}

/**
 * The shared container, reached from [IocContainer]'s companion.
 */
internal fun IocContainer.Companion.create(): CoreIoC = instance

internal fun IocContainer.Companion.shared(): CoreIoC = instance
