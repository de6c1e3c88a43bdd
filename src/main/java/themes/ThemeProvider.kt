package themes

import com.cylanix.core.libs.velbevo.R

/**
 * The view themes of the modal screens, by product tag (the tags of ComposeThemeProvider).
 */
object ThemeProvider {
    val defaultTheme: Int = R.style.Theme_Container_Modal

    val themes: Map<String, Int> = mapOf(
        "sportsbook" to R.style.Theme_Container_Modal_Sportsbook,
        "casino" to R.style.Theme_Container_Modal_Casino,
        "moheganSun" to R.style.Theme_Container_Modal_Casino,
        "racing" to R.style.Theme_Container_Modal_Racing,
        "fantasy" to R.style.Theme_Container_Modal_Fantasy,
        "faceoff" to R.style.Theme_Container_Modal_Fantasy,
    )
}
