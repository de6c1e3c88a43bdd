package com.cylanix.container

/**
 * A task that the container screen runs for as long as it is shown (the Amplitude session timer).
 */
interface ContainerHelper {
    suspend operator fun invoke()
}
