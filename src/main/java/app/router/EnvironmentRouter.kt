package app.router

import app.bridge.ContainerPlugin
import app.config2.EnvironmentConfig
import app.config2.EnvironmentMarker
import app.config2.WrappedConfigHolder
import app.config3.AppDomain2
import app.config3.CasinoDomain
import app.config3.ConfigProvider
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CompletableDeferred

/**
 * The page's region (LambdaDispatcher slot 1, this plugin's handler): the region that the user picked becomes the
 * region of the app config's domain, which the core API's identities read. The page sends the region itself as the
 * payload, e.g. `PA`. The topic name is the container's own; no file names it.
 */
class EnvironmentRouter(val configHolder: EnvironmentMarker) : ContainerPlugin {
    override val containerPath = "cylanix/fnv-container/environment"
    override val id = containerPath

    private val setters = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "setRegion" to { region, callback -> setRegion(region, callback) },
    )

    override val handlers get() = setters

    private fun setRegion(region: String?, callback: CompletableDeferred<String>?) {
        val holder = configHolder as WrappedConfigHolder
        // Empty input and the literal "null" both clear the region
        val normalizedRegion =
            if (region != null && region.length > 0 && region != "null") region else null
        val current = holder.coreConfigWrapper as EnvironmentConfig
        val coreConfig = requireNotNull(CoreIoCFactory.getInstance().resolve(ConfigProvider::class.java)) {
            "Please ensure that Config is set on CoreConfig"
        }
        // Without a stored config, the environment default is the base for the copy.
        val oldConfig = coreConfig.getCurrentConfig() ?: current.environmentConfig
        val newDomain: AppDomain2 = when (val oldDomain = oldConfig.appDomain) {
            // A sportsbook domain always has a region: NJ when none is given, as EnvironmentConfig.forProduct has it.
            is SportsbookDomain -> SportsbookDomain(normalizedRegion ?: "NJ")
            is DfsDomain -> DfsDomain(normalizedRegion)
            is CasinoDomain -> CasinoDomain(normalizedRegion ?: "NJ", oldDomain.brand)
            is RacingDomain -> RacingDomain(normalizedRegion)
            is SkilledGamesDomain -> SkilledGamesDomain(normalizedRegion ?: "NJ")
            is NewVenturesDomain -> oldDomain.copy(region = normalizedRegion)
        }
        coreConfig.setConfig(oldConfig.withAppDomain(newDomain))
        // The callback fires only after setConfig returns.
        callback?.complete("")
    }
}
