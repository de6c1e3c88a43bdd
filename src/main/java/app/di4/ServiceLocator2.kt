package app.di4

import coreioc.CoreIoCFactory
import kotlin.Lazy

/**
 * Service locator that wires the core IoC container into the app's initialization.
 *
 * Bindings, features and overrides are created lazily on first access.
 */
class ServiceLocator2 {

    /**
     * Core IoC container instance, created via [CoreIoCFactory].
     */
    private val coreIoC = CoreIoCFactory.create()

    /**
     * IoC service bindings combining the core bindings and the Android-specific bindings.
     */
    val lazyBindings: Lazy<Set<IocServiceBinding2>> = lazy {
        // A set union, so a binding present in both sources appears once.
        coreIoC.lazyBindings.value + AndroidServiceLocator().lazyBindings.value
    }

    /**
     * IoC feature modules combining the core features and the app's own feature.
     */
    val lazyFeatures: Lazy<Set<IocFeature>> = lazy {
        // Adds one feature with an empty body to the core features.
        coreIoC.lazyFeatures.value
            .plus(IocFeature {})
    }

    /**
     * IoC service overrides; none are defined.
     */
    val lazyOverrides: Lazy<Set<IocServiceOverride2>> = lazy {
        setOf()
    }
}
