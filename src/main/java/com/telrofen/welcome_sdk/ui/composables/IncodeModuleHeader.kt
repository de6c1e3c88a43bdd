/*
 * Draws a full-width header of fixed height with the SDK logo centred, plus a close button only
 * when an onClose callback is given. The preview passes a no-op callback so the button shows.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton

/**
 * Height in dp, kept as a Float and converted with .dp where the Box is sized.
 */
internal val incodeModuleHeaderHeight = 64f

@Composable
internal fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(incodeModuleHeaderHeight.dp),
        contentAlignment = Alignment.Center,
    ) {
        // heightIn only caps the logo at the dimension resource, so a smaller image keeps its
        // natural height.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_logo_header),
            contentDescription = null, // decorative
            modifier = Modifier.heightIn(
                max = dimensionResource(id = R.dimen.onboard_sdk_internal_header_logo_max_height),
            ),
        )

        // A null onClose adds no close button, leaving the logo as the only child.
        onClose?.let {
            IncodeCloseButton(
                onClick = it,
            )
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun PreviewIncodeModuleHeader() {
    IncodeModuleHeader(onClose = {})
}
