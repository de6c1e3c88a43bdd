/*
 * Draws one centered footer row with a cloud checkmark image, a footer text from string resources
 * and a small logo image. The row wraps its width to its children, so the caller's modifier
 * decides where it sits. Each child is marked hideFromAccessibility, so screen readers skip the
 * whole footer.
 */
package com.telrofen.welcome_sdk.views.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R as AppResources
import com.telrofen.welcome_sdk.commons.theme.AppTheme

@Composable
fun IdDocumentFooter(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The empty contentDescription together with hideFromAccessibility keeps this decorative
        // icon from being announced.
        Image(
            painter = painterResource(id = AppResources.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics { this.hideFromAccessibility() }
        )

        // The colour is the theme's dark neutral at half opacity, replacing whatever colour the
        // footer text style carries.
        Text(
            text = stringResource(id = AppResources.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .semantics { this.hideFromAccessibility() },
            textAlign = TextAlign.Center,
            style = AppTheme.typography.footer.copy(
                color = AppTheme.colors.surfaceNeutralDark.copy(alpha = 0.5f)
            )
        )

        // The logo is fixed at 14 dp tall and drawn 1 dp higher. The offset moves only the
        // drawing, not the row's measured layout.
        Image(
            painter = painterResource(id = AppResources.drawable.onboard_sdk_logo_footer),
            contentDescription = "",
            modifier = Modifier.height(14.dp)
                .offset(x = 0.dp, y = (-1).dp)
                .semantics { this.hideFromAccessibility() }
        )
    }
}
