package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.button.ButtonStyle

/** A button of the error launcher: [text] on the colours of [style], [onClick] on a tap. */
@Composable
fun ErrorLauncherButton(modifier: Modifier = Modifier, style: ButtonStyle, onClick: () -> Unit, text: String) {
    val shape = RoundedCornerShape(style.cornerRadius)
    val border = style.borderColorStates?.let { Modifier.border(1.dp, Color(it.normal.toULong()), shape) } ?: Modifier
    Box(
        modifier = modifier
            .background(Color(style.backgroundColors.normal.toULong()), shape)
            .then(border)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color(style.textColors.normal.toULong()))
    }
}
