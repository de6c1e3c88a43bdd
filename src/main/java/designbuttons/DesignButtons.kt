package designbuttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.cylanix.core.libs.accountfitforplay.ui.ButtonStyle

/**
 * The design system's buttons, called with the caller's [Composer] and change flags.
 */
object DesignButtons {

    /** A full button in [style]'s colors, its pressed colors while pressed, with an optional leading [icon]. */
    @JvmStatic
    fun ActionButton(modifier: Modifier, onClick: Function0<*>, text: String, style: ButtonStyle, icon: Painter?, composer: Composer, changed: Int) {
        (@Composable { StyledButton(modifier, onClick, text, style, icon) } as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun StyledButton(modifier: Modifier, onClick: Function0<*>, text: String, style: ButtonStyle, icon: Painter?) {
        val interactions = remember { MutableInteractionSource() }
        val pressed by interactions.collectIsPressedAsState()
        val colors = if (pressed) style.pressed else style.base
        Button(
            onClick = { onClick() },
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.container,
                contentColor = colors.content,
                disabledContainerColor = style.disabled.container,
                disabledContentColor = style.disabled.content,
            ),
            border = BorderStroke(1.dp, colors.border),
            interactionSource = interactions,
        ) {
            icon?.let { Icon(it, null, tint = colors.icon) }
            Text(text)
        }
    }
}
