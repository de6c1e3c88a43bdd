/*
 * Models the app domains as a sealed hierarchy, each with a fixed short name. Some variants take a
 * region in their constructor, and regionOrNJ turns any domain into one region string.
 */
package com.cylanix.libs.geolocationsdk.api

import java.util.Locale

sealed class AppDomain {
    abstract val name: String

    class Sportsbook(region: String) : AppDomain() {
        override val name: String = "SB"
        /**
         * Upper-cased with Locale.ROOT so the result does not depend on the device locale; "nj"
         * becomes "NJ".
         */
        val region: String = region.uppercase(Locale.ROOT)
    }

    class Casino(region: String) : AppDomain() {
        override val name: String = "CASINO"
        val region: String = region.uppercase(Locale.ROOT)
    }

    object Racing : AppDomain() {
        override val name: String = "RACING"
    }

    class Delta(region: String) : AppDomain() {
        override val name: String = "DELTA"
    }

    class Poker(region: String) : AppDomain() {
        override val name: String = "POKER"
        val region: String = region.uppercase(Locale.ROOT)
    }

    object DFS : AppDomain() {
        override val name: String = "DFS"
    }

    object SkilledGames : AppDomain() {
        override val name: String = "SG"
    }

    class Zeta(region: String) : AppDomain() {
        override val name: String = "ZETA"
    }

    object Picks : AppDomain() {
        override val name: String = "PICKS"
    }

    class Omicron(region: String) : AppDomain() {
        override val name: String = "OMICRON"
    }

    object Lottery : AppDomain() {
        override val name: String = "LOTTERY"
    }

    class Futures(region: String) : AppDomain() {
        override val name: String = "FUTURES"
    }

    /**
     * Only Sportsbook, Casino and Poker return their stored region, for example Casino("pa") gives
     * "PA". Every other domain gives "NJ", including those built with a region argument.
     */
    val regionOrNJ: String get() {
        return when (this) {
            is Sportsbook -> this.region
            is Casino -> this.region
            is Poker -> this.region
            else -> "NJ"
        }
    }
}
