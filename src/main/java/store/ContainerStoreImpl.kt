package store

import android.content.Context
import app.context.ContainerStore
import com.braze.Braze
import com.braze.configuration.BrazeConfigurationProvider

/**
 * Braze's side of the container's notifications: push messages go to Braze only once its API key
 * is configured.
 */
class ContainerStoreImpl(private val context: Context) : ContainerStore {
    override val isInitialized: Boolean
        get() = Braze.getConfiguredApiKey(BrazeConfigurationProvider(context)) != null
}
