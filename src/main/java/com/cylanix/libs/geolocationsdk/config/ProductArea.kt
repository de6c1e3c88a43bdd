/*
 * Lists the product areas with their string codes and maps a code back to its area.
 */
package com.cylanix.libs.geolocationsdk.config

enum class ProductArea(val code: String) {
    Sportsbook(code = "SB"),
    Casino(code = "CASINO"),
    DFS(code = "DFS"),
    Racing(code = "RACING"),
    SkilledGames(code = "SG"),
    Picks(code = "PICKS"),
    Lottery(code = "LOTTERY"),
    Poker(code = "POKER"),
    Delta(code = "DELTA"),
    Zeta(code = "ZETA"),
    Omicron(code = "OMICRON"),
    Futures(code = "FUTURES"),
    Unknown(code = "UNKNOWN");

    companion object {
        /**
         * Matching is exact and case-sensitive, and an unmatched code throws
         * NoSuchElementException instead of returning Unknown.
         */
        fun fromCode(productCode: String): ProductArea = values().first { it.code == productCode }
    }
}
