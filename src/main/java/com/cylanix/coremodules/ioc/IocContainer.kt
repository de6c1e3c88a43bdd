package com.cylanix.coremodules.ioc

import coreioc.CoreIoC

/**
 * A basic implementation of the [CoreIoC] interface, backed by a thread-safe singleton.
 *
 * Used to register and resolve core service instances across internal modules.
 */
internal class IocContainer private constructor() : CoreIoC {

    companion object {
        /**
         * Lazy-initialized singleton instance of the [IocContainer].
         * Ensures that only one instance is created and safely published across threads.
         */
        val instance: CoreIoC by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { IocContainer() }
    }

    /**
     * The underlying dependency map that stores registered services.
     */
    private val registry = mutableMapOf<Class<out Any>, Any>()

    /**
     * Registers a dependency by its type if not already present.
     *
     * @param type The class type of the dependency.
     * @param o The dependency instance to register.
     */
    override fun register(type: Class<out Any>, o: Any?) {
        // A second registration for the same type throws, and the first instance stays in place.
        if (type in registry) {
            throw TypeAlreadyRegistered
        }
        // A null o fails this cast and throws, so a null from resolve means the type was never
        // registered.
        registry += Pair(type, o as Any)
    }

    /**
     * Resolves a dependency by its type.
     *
     * @param type The class type of the dependency to retrieve.
     * @return The registered instance, or null if not found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolve(type: Class<T>): T? = registry[type] as T?
}
