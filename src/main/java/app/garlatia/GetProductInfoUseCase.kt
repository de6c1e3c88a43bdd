package app.garlatia

import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.Environment2
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain

/** The product and region that the chat's pre-chat fields report for [AppDomain], with the deployment's developer name. */
class GetProductInfoUseCase {
    operator fun invoke(appDomain: AppDomain, environment: Environment2?, developerName: String?): ProductInfo {
        val (product, region) = when (appDomain) {
            is SportsbookDomain -> "sportsbook" to appDomain.region
            is CasinoDomain -> "casino" to appDomain.region
            is DfsDomain -> "dfs" to appDomain.region
            is RacingDomain -> "racing" to appDomain.region
            is SkilledGamesDomain -> "skilledgames" to appDomain.region
            is NewVenturesDomain -> appDomain.product to appDomain.region
        }
        return ProductInfo(product, region.orEmpty(), developerName ?: error("No chat developer name for $environment"))
    }
}
