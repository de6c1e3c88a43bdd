/*
 * Maps a string tag to one of ten Brand themes and falls back to the flagship theme for anything
 * unknown. Tags are exact, case-sensitive keys, so a capitalised or padded tag misses the map,
 * logs a warning and yields FlagshipTheme. Callers always get a non-null Brand.
 */
package theme

import android.util.Log
import app.compose.Brand
import app.compose.CasinoTheme
import app.compose.FaceoffTheme
import app.compose.FlagshipTheme
import app.compose.FantasyTheme
import app.compose.PartnerCasinoTheme
import app.compose.PicksTheme
import app.compose.PokerTheme
import app.compose.PredictsTheme
import app.compose.RacingTheme
import app.compose.SportsbookTheme

object ComposeThemeProvider {

    private const val SPORTSBOOK_THEME_TAG = "sportsbook"
    private const val CASINO_THEME_TAG = "casino"
    private const val PARTNER_CASINO_THEME_TAG = "moheganSun"
    private const val RACING_THEME_TAG = "racing"
    private const val FANTASY_THEME_TAG = "fantasy"
    private const val FACEOFF_THEME_TAG = "faceoff"
    private const val PICKS_THEME_TAG = "picks"
    private const val POKER_THEME_TAG = "poker"
    private const val FLAGSHIP_THEME_TAG = "cylanix"
    private const val PREDICTS_THEME_TAG = "predicts"

    private val themesByTag: Map<String, Brand> = mapOf(
        SPORTSBOOK_THEME_TAG to SportsbookTheme,
        CASINO_THEME_TAG to CasinoTheme,
        PARTNER_CASINO_THEME_TAG to PartnerCasinoTheme,
        RACING_THEME_TAG to RacingTheme,
        FANTASY_THEME_TAG to FantasyTheme,
        FACEOFF_THEME_TAG to FaceoffTheme,
        PICKS_THEME_TAG to PicksTheme,
        POKER_THEME_TAG to PokerTheme,
        FLAGSHIP_THEME_TAG to FlagshipTheme,
        PREDICTS_THEME_TAG to PredictsTheme,
    )
    /**
     * This is also the theme for the cylanix tag, so the return value alone cannot show whether a
     * tag was recognised.
     */
    private val defaultTheme: Brand = FlagshipTheme

    /**
     * For example, getTheme("poker") returns PokerTheme, while getTheme("Poker") logs a warning
     * and returns FlagshipTheme.
     */
    fun getTheme(tag: String): Brand {
        val theme = themesByTag[tag]
        if (theme == null) {
            Log.w("ComposeThemeProvider", "Unknown theme tag \"$tag\"—falling back to default.")
            return defaultTheme
        }
        return theme
    }
}
