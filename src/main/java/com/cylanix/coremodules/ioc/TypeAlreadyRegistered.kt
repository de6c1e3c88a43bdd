package com.cylanix.coremodules.ioc

/**
 * Internal exception — not exposed to consumers.
 * Used to indicate that a dependency of the specified type already exists in the IoC container.
 */
internal object TypeAlreadyRegistered : Exception()
