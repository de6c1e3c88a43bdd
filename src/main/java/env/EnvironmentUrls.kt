package env

import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.Environment2
import java.net.URI

/*
 * The API server of each environment, which RequestConfigProvider.getBaseUrl joins as "scheme://baseUrl". A custom
 * environment names its own API server (APP_ENVIRONMENT "custom:<api>,<web>"); the host table of the product's own
 * environments is not in the tree, so asking for one of those fails with the environment named.
 */

/** "http" for a dev stack, a custom environment's own API scheme, else "https". */
val Environment2.scheme: String
    get() = when (this) {
        is CustomEnvironment -> URI(api).scheme ?: "https"
        is DevStackEnvironment -> "http"
        else -> "https"
    }

/** The host (and port) of the environment's API server. */
val Environment2.baseUrl: String
    get() = (this as? CustomEnvironment)?.let { URI(it.api).authority }
        ?: throw IllegalStateException("No API host is known for $this: only custom environments name their hosts in this build")
