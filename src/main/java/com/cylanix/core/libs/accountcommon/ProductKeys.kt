@file:JvmName("ProductKeys")

package com.cylanix.core.libs.accountcommon

import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

/**
 * Product key of a domain: names its theme and the slot its session is stored under.
 * A null domain gives "default".
 */
fun AppDomain?.toProductKey(): String =
    when (this) {
        is SportsbookDomain -> "sportsbook"
        is CasinoDomain -> when (brand) {
            CasinoBrand.CylaNix -> "casino"
            CasinoBrand.MoheganSun -> "moheganSun"
        }
        is RacingDomain -> "racing"
        is DfsDomain -> "fantasy"
        is SkilledGamesDomain -> "faceoff"
        is NewVenturesDomain -> theme
        null -> "default"
    }

/** Product key of the configured app domain: the slot that the current session is stored under. */
val coreioc.CoreIoC.productKey: String
    get() = resolve(app.config3.ConfigProvider::class.java)?.getCurrentConfig()?.appDomain.toProductKey()
