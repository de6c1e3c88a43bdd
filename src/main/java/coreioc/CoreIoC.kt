package coreioc

import android.content.Context
import com.cylanix.coremodules.ioc.IocContainer

/**
 * The container that the modules share: a service is registered under its type and resolved by
 * that type. [IocContainer] implements it; ICoreIoC and the CoreIoC names of the other packages
 * are aliases of this interface.
 */
interface CoreIoC {

    /**
     * Registers [o] as the service for [type].
     */
    fun register(type: Class<out Any>, o: Any?)

    /**
     * The service registered for [type], or null if there is none.
     */
    fun <T : Any> resolve(type: Class<T>): T?

    /**
     * The application Context that the start registers, or null before it.
     */
    fun context(): Any? = resolve(Context::class.java)

    companion object {
        /**
         * The app's one container; there is no other instance.
         */
        fun create(): CoreIoC = IocContainer.instance

        fun instance(): CoreIoC = IocContainer.instance
    }
}

/**
 * Resolves the service registered for [T].
 */
inline fun <reified T : Any> CoreIoC.resolve(): T? = resolve(T::class.java)
