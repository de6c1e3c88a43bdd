package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.Brand
import app.compose.ThemeTokens
import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration
import com.cylanix.core.libs.accountfitforplay.FitForPlayRepository
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayContent

/**
 * The fit-for-play screen in [brand]'s theme: the configured texts and the two answers, each
 * handed to [onComplete].
 */
object FitForPlayScreen {
    @JvmStatic
    @Composable
    fun content(brand: Brand, configuration: EnabledConfiguration, onComplete: (FitForPlayRepository) -> Unit) {
        ThemeTokens.ProvideTheme(brand, false) {
            @Suppress("UNCHECKED_CAST")
            FitForPlayContent(1, configuration, onComplete as (Any?) -> Any?).invoke(currentComposer, 0)
        }
    }
}
