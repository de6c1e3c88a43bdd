package app.config3

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * Holds the app's current [AppConfig2] and the context set at setup; registered in the IoC
 * container by its implementation.
 */
interface ConfigProvider {
    /**
     * Emits each config passed to [setConfig].
     */
    val configFlow: Flow<AppConfig2>

    /**
     * Context set on the config at setup, or null before that.
     */
    val context: Context?

    /**
     * The config last set, or null when none has been set yet.
     */
    fun getCurrentConfig(): AppConfig2?

    fun setConfig(config: AppConfig2)

    /**
     * The app set id of this installation, or null when it can't be had.
     */
    fun fetchInstallationId(): Deferred<String?>
}
