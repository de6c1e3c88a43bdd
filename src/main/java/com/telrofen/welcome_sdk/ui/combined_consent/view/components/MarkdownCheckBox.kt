/*
 * Renders one consent option as a rounded card that holds a checkbox beside text that may carry
 * links. The state's text goes through LinkParser into an annotated string, which ClickableText
 * shows. A tap yields a character offset, and the handler looks that offset up for a "URL"
 * annotation and opens it as an ACTION_VIEW intent. Nothing is stored here: the checked look comes
 * from state.isChecked, and a toggle only reaches the caller through onCheckedChanged, which must
 * update the state for the box to change.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AccentColor
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.BorderColor
import com.telrofen.welcome_sdk.commons.theme.CardBackgroundColor
import com.telrofen.welcome_sdk.commons.utils.LinkParser
import com.telrofen.welcome_sdk.ui.combined_consent.CheckboxState

@Composable
internal fun MarkdownCheckbox(
    state: CheckboxState,
    onCheckedChanged: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Built on each recomposition; the click handler captures this same instance, so the offsets
    // it receives index the text actually shown.
    val annotatedString = LinkParser.parse(state.text)

    // Opens the link annotated at the tapped character, if any
    val onClick: (Int) -> Unit = { offset ->
        annotatedString.b(offset, offset, "URL").firstOrNull()?.let { url ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.item)))
        }
    }
    // Padding placed before background leaves a 20dp margin outside the card, while the padding
    // after it insets the content 12dp inside the card.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .background(color = CardBackgroundColor, shape = RoundedCornerShape(16.dp))
            .padding(12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 24dp square whose fill and border turn AccentColor when checked; clip comes last
            // so the checkbox inside is cut to the 8dp corners.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = if (state.isChecked) AccentColor else Color.c,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .border(
                        width = 1.dp,
                        color = if (state.isChecked) AccentColor else BorderColor,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clip(RoundedCornerShape(8.dp)),
            ) {
                Checkbox(
                    checked = state.isChecked,
                    onCheckedChange = onCheckedChanged,
                    modifier = Modifier.fillMaxSize(),
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color.f,
                        uncheckedColor = Color.f,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Taps on this text only open links and never toggle the checkbox.
            ClickableText(
                text = annotatedString,
                style = AppTheme.typography.body,
                onClick = onClick,
            )
        }
    }
}
