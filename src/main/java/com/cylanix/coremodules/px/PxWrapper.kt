/*
 * Keeps the LogEventUseCase it is built with as a private dependency.
 */
package com.cylanix.coremodules.px

class PxWrapper (
    private val logEventUseCase: LogEventUseCase
) {
    companion object
}
