/*
 * Provides images for rendered markdown. Each link becomes a coil request at original size, loaded
 * through the PDF-aware loader from Context.imageLoader and drawn full width. placeholderConfig
 * picks the space reserved for an image: 180 units when sizes are unknown, otherwise fitted to the
 * container width.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density

import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest

import com.mikepenz.markdown.model.ImageData

import kotlin.math.min

import com.mikepenz.markdown.model.ImageTransformer
import com.mikepenz.markdown.model.PlaceholderConfig

internal object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun intrinsicSize(painter: Painter): Size = painter.intrinsicSize

    @Composable
    override fun transform(link: String): ImageData {
        val context = LocalContext.current
        val imageLoader = context.imageLoader
        // ORIGINAL asks coil to decode at the source resolution rather than at the layout size,
        // while the on-screen width comes from the fillMaxWidth modifier.
        val request = ImageRequest.Builder(context)
            .data(link)
            .size(coil3.size.Size.ORIGINAL)
            .build()

        val painter = rememberAsyncImagePainter(
            model = request,
            imageLoader = imageLoader
        )
        return ImageData(
            painter = painter,
            modifier = Modifier.fillMaxWidth()
        )
    }

    override fun placeholderConfig(
        density: Density,
        containerSize: Size,
        painterIntrinsicSize: Size
    ): PlaceholderConfig {
        val maxImageHeight = 180f
        val maxImageWidth = 180f
        val size = with(density) {
            when {
                // With no known container, a fixed 180 by 180 box is reserved.
                containerSize == Size.Unspecified -> Size(maxImageWidth, maxImageHeight)

                // With a container but no intrinsic image size yet, the box spans the container
                // width at height 180.
                painterIntrinsicSize == Size.Unspecified -> Size(
                    containerSize.width.toSp().value,
                    maxImageHeight
                )

                else -> {
                    // For example, an intrinsic size of 400x300 in a 200-wide container gives
                    // width 200 and height 300*200/400 = 150, while 100x80 in that container stays
                    // 100x80.
                    val width = min(
                        painterIntrinsicSize.width,
                        containerSize.width
                    )

                    // Scale the height down with the width to keep the aspect ratio
                    val height = if (painterIntrinsicSize.width < containerSize.width) {
                        painterIntrinsicSize.height
                    } else {
                        (painterIntrinsicSize.height * containerSize.width) / painterIntrinsicSize.width
                    }

                    // Both sides are converted with toSp under the given density before they
                    // become the placeholder size.
                    Size(width.toSp().value, height.toSp().value)
                }
            }
        }
        return PlaceholderConfig(size)
    }
}
