/*
 * Shows one attachment in a centered box that fills its parent and hands the box's measured
 * constraints to AttachmentRendering as the container size, with zoom and pan on and rotation off.
 * Two overloads differ only in the model they accept: a File, or any value including null. Both
 * build the same private container and reduce the three-value transform callback to its zoom value
 * alone. A preview draws the File overload inside the app theme.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import java.io.File

/**
 * Renders an attachment filling all available space. Zoom changes are forwarded
 * to [onZoomChanged] and clicks to [onClick].
 */
@Composable
internal fun AttachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier = modifier) {
        // The available space is passed on as the rendering size
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        // The transform callback is remembered with onZoomChanged as its key, so the same lambda
        // is reused across recompositions until the caller passes a new callback. The offset and
        // rotation values are dropped.
        AttachmentRendering(
            model = file,
            contentDescription = contentDescription,
            enableZoom = true,
            enableRotate = false,
            enablePan = true,
            containerSize = size,
            onTransformChanged = remember(onZoomChanged) { { zoom: Float, _: Offset, _: Float -> onZoomChanged(zoom) } },
            onClick = onClick,
        )
    }
}

/**
 * Same behaviour as the File overload, but the model is passed through untyped and may be null.
 */
@Composable
internal fun AttachmentViewport(
    modifier: Modifier = Modifier,
    attachment: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier = modifier) {
        // The available space is passed on as the rendering size
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        AttachmentRendering(
            model = attachment,
            contentDescription = contentDescription,
            enableZoom = true,
            enableRotate = false,
            enablePan = true,
            containerSize = size,
            onTransformChanged = remember(onZoomChanged) { { zoom: Float, _: Offset, _: Float -> onZoomChanged(zoom) } },
            onClick = onClick,
        )
    }
}

/**
 * BoxWithConstraints is used so that content runs in a scope where constraints can be read.
 */
@Composable
private fun AttachmentPreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // content is invoked as a BoxWithConstraintsScope receiver, which is what lets both
        // callers read constraints.maxWidth and constraints.maxHeight.
        content()
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun AttachmentViewportPreview() {
    // The viewport is wrapped in SMITheme so the preview renders with the app's theme.
    SMITheme {
        AttachmentViewport(
            file = File(""),
            onZoomChanged = {},
            onClick = {},
        )
    }
}
