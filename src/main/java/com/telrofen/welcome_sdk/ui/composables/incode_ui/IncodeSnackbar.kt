/*
 * Shows a one-line warning snackbar with an icon, a message and an optional underlined action
 * button, with all of its styling taken from SDK resources. IncodeSnackbar first resolves the
 * colors, text sizes, font weights and font families for the message and the action. It then
 * passes them into the action and content slots of the Material3 Snackbar. It keeps no state of
 * its own, so tapping the action only calls the caller's onAction. The preview supplies the
 * no-network strings.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.AppResources

/**
 * When actionText is null, the action slot renders nothing, so onAction can never be triggered.
 */
@Composable
internal fun IncodeSnackbar(
    actionText: String?,
    onAction: () -> Unit,
    message: String
) {

    val backgroundColor = colorResource(AppResources.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val textColor = colorResource(AppResources.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // Takes the raw number of a dimension resource and reinterprets it as sp, so a 16dp resource
    // becomes 16.sp and then follows the user's font scale.
    val textSize = dimensionResource(AppResources.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // The integer resource is used directly as the weight, for example 500 for medium. FontWeight
    // only accepts values from 1 to 1000, so any other value throws during composition.
    val textWeight = FontWeight(LocalContext.current.resources.getInteger(
        AppResources.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight))
    // Builds a single-font family from a font resource ID, so every weight is drawn with that one
    // file.
    val textFont = FontFamily(Font(AppResources.font.onboard_sdk_IncodeSnackbar_Content_FontFamily))

    val actionColor = colorResource(AppResources.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val actionSize = dimensionResource(AppResources.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val actionWeight = FontWeight(LocalContext.current.resources.getInteger(
        AppResources.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight))
    val actionFont = FontFamily(Font(AppResources.font.onboard_sdk_IncodeSnackbar_Action_FontFamily))


    // RectangleShape replaces the default rounded corners with square edges.
    Snackbar(
        action = {
            actionText?.let {
                // Uses the same fixed 88.dp height as the content row, which keeps the button
                // vertically centered with the message.
                Row(
                    modifier = Modifier.height(88.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = {
                            onAction()
                        }
                    ) {
                        Text(
                            text = it,
                            color = actionColor,
                            fontSize = actionSize,
                            fontWeight = actionWeight,
                            fontFamily = actionFont,
                            style = TextStyle(textDecoration = TextDecoration.Underline)
                        )
                    }
                    // Short action labels get extra trailing space
                    if (actionText.length <= 14) {
                        // For example, a 14-character label gets the 32.dp gap, while a
                        // 15-character label sits flush against the edge.
                        Spacer(modifier = Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = RectangleShape,
        containerColor = backgroundColor,
        content = {
            Row(
                modifier = Modifier.height(88.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The warning icon and its no-network content description stay the same whatever
                // message is passed in.
                Image(
                    painter = painterResource(id = AppResources.drawable.onboard_sdk_snackbar_icon_warn),
                    contentDescription = stringResource(AppResources.string.onboard_sdk_no_network_snackbar_warning_icon_content_description)
                )
                Spacer(modifier = Modifier.width(12.dp))

                // One line with an ellipsis cuts long messages off at the end, so the row never
                // grows past 88.dp.
                Text(
                    text = message,
                    color = textColor,
                    fontSize = textSize,
                    fontWeight = textWeight,
                    fontFamily = textFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    )
}

@Preview
@Composable
private fun PreviewIncodeSnackbar() {
    // The action is a no-op, so the preview shows the layout only.
    IncodeSnackbar(
        actionText = stringResource(AppResources.string.onboard_sdk_no_network_snackbar_action_text),
        onAction = { },
        message = stringResource(AppResources.string.onboard_sdk_no_network_snackbar_content_text)
    )
}
