/*
 * Holds fixed composable lambdas for the bottom sheet menu. Three draw 24dp photo, camera and file
 * icons tinted from the current content color, three draw empty 24dp spacers, and one renders the
 * whole menu with set arguments. As vals on an object, each lambda is built once, and every read
 * returns that same instance.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

/** Composable lambdas for the bottom sheet menu. */
object ComposableSingletonsBottomSheetMenuKt {

    /**
     * The null content description leaves the icon without a spoken label. The tint is
     * LocalContentColor passed through tintable with this same icon, and the camera and file
     * lambdas follow the same pattern.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            MaterialTheme.icons.photo,
            null,
            Modifier.size(SMIDimens.Size.dp24),
            LocalContentColor.current.tintable(MaterialTheme.icons.photo)
        )
    }

    /**
     * Fills the same 24dp square as the icons but draws nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Spacer(Modifier.size(SMIDimens.Size.dp24))
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            MaterialTheme.icons.camera,
            null,
            Modifier.size(SMIDimens.Size.dp24),
            LocalContentColor.current.tintable(MaterialTheme.icons.camera)
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Spacer(Modifier.size(SMIDimens.Size.dp24))
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            MaterialTheme.icons.file,
            null,
            Modifier.size(SMIDimens.Size.dp24),
            LocalContentColor.current.tintable(MaterialTheme.icons.file)
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Spacer(Modifier.size(SMIDimens.Size.dp24))
    }

    /**
     * Every callback passed here is a no-op, so choosing an item in this menu does nothing.
     */
    internal val lambda_7: @Composable () -> Unit = {
        BottomSheetMenu(true, 3, {}, {}, {}, androidx.compose.ui.window.m())
    }
}
