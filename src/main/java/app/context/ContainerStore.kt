package app.context

/**
 * The notifications store that the container resolves through Koin. Incoming push messages go to
 * it only once [isInitialized] is true.
 */
interface ContainerStore {
    val isInitialized: Boolean
}
