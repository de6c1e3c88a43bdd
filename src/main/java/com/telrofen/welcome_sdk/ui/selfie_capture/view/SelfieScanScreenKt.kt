/*
 * Shows the selfie capture screen and, when the state carries an error, an error screen along with
 * it. The public entry point reads the view model's state with lifecycle awareness and starts the
 * model once. It also forces full window brightness while the screen is in composition. The
 * capture layout stacks a camera View cut to a circle, a silhouette, outline images and a progress
 * overlay, each placed with pixel values from CameraPreviewParams. User actions go back to the
 * model through plain callbacks passed down the tree.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme as DisplayTheme
import com.telrofen.welcome_sdk.ui.common.pxToDp
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieGuidelineSpecs
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel
import com.telrofen.welcome_sdk.views.LoadingViews
import com.telrofen.welcome_sdk.views.ScreenScaffold
import com.telrofen.welcome_sdk.views.composables.ThemedButton

@Composable
fun SelfieScanScreen(
    model: SelfieCaptureViewModel,
    cameraPreviewParams: CameraPreviewParams,
    cameraPreview: View,
    onBack: (() -> Unit)?,
    isBackEnabled: Boolean,
) {
    // The state is collected with lifecycle awareness, so it stops updating while the owner is
    // below its active state; each new value recomposes the whole tree below.
    val state by model.state.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The Unit key runs this once when the screen enters composition, not on every recomposition.
    // The lifecycle passed in is the one read when the effect starts.
    LaunchedEffect(Unit) {
        model.start(lifecycle)
    }

    SetMaximumBrightness()

    SelfieScanScreenContent(
        state = state,
        cameraPreview = cameraPreview,
        onManualCapture = { model.triggerManualCapture() },
        onBack = onBack,
        onErrorPrimaryClick = { model.proceedOnError() },
        isBackEnabled = isBackEnabled,
        params = cameraPreviewParams,
    )
}

/**
 * Sets the host window's brightness to full while this composable is in composition and puts the
 * old value back when it leaves. If the context is not an Activity, the window is null and both
 * steps do nothing.
 */
@Composable
fun SetMaximumBrightness() {
    val context = LocalContext.current
    val activity = context as? Activity

    DisposableEffect(Unit) {
        val window = activity?.window
        // The value is read before it is overwritten, so onDispose can restore it. It is null only
        // when there is no window.
        val originalBrightness = window?.attributes?.screenBrightness
        if (window != null) {
            // The attributes are changed and then assigned back, because edits to LayoutParams
            // take effect only when they are set on the window again.
            window.attributes = window.attributes?.apply {
                screenBrightness = 1.0f
            }
        }

        onDispose {
            if (window != null) {
                window.attributes = window.attributes?.apply {
                    // If no value was captured, BRIGHTNESS_OVERRIDE_NONE clears the override, so
                    // the window follows the system brightness again.
                    screenBrightness = originalBrightness
                        ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
            }
        }
    }
}

/**
 * Placeholder View used as the default camera preview when the content is shown without a real
 * camera.
 */
@Composable
private fun createEmptyView(): View = View(LocalContext.current)

/**
 * The defaults let this be rendered from a bare state. The params default is computed from the
 * current resources.
 */
@Composable
private fun SelfieScanScreenContent(
    state: SelfieScanUiState = SelfieScanUiState.Default(),
    cameraPreview: View = createEmptyView(),
    onManualCapture: () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onErrorPrimaryClick: () -> Unit = {},
    isBackEnabled: Boolean = true,
    params: CameraPreviewParams = SelfieGuidelineSpecs.generateCameraPreviewParams(LocalContext.current.resources),
) {
    // The capture UI is always drawn in the light display mode, whatever the error screen's theme
    // is.
    DisplayTheme(DisplayMode.LIGHT) {
        SelfieCapturingAndProcessing(
            cameraPreview = cameraPreview,
            state = state,
            params = params,
            onManualCapture = onManualCapture,
            onBack = onBack,
            isBackEnabled = isBackEnabled,
        )
    }

    // The error screen is emitted in addition to the capture UI, not in place of it, so the camera
    // content stays composed while the error shows. The !! relies on errorModel giving the same
    // non-null value on its second read.
    if (state.errorModel != null) {
        DisplayTheme {
            SelfieScanError(
                errorModel = state.errorModel!!,
                onBack = onBack,
                onErrorPrimaryClick = onErrorPrimaryClick,
                isBackEnabled = isBackEnabled,
            )
        }
    }
}

@Composable
private fun SelfieCapturingAndProcessing(
    cameraPreview: View,
    state: SelfieScanUiState,
    params: CameraPreviewParams,
    onManualCapture: () -> Unit,
    onBack: (() -> Unit)?,
    isBackEnabled: Boolean,
) {
    // ManualCaptureButton is a BoxScope extension, so this scaffold's content lambda has to supply
    // a BoxScope. Children declared later are drawn above earlier ones.
    ScreenScaffold(
        onBack = onBack,
        showToolbar = true,
        isBackEnabled = isBackEnabled,
    ) {
        CameraCaptureFrameAndOverlay(
            state = state,
            cameraPreview = cameraPreview,
            params = params,
        )

        // Feedback text is shown only when the state holds a string resource id.
        state.feedbackText?.let { feedbackText ->
            FaceDetectionFeedback(
                preview = params,
                text = stringResource(feedbackText),
            )
        }

        if (state.showManualCaptureButton) {
            ManualCaptureButton(
                preview = params,
                onClick = onManualCapture,
            )
        }
    }
}

/**
 * Lays out an icon, a title and an optional message in the middle of the screen, then the
 * remaining-attempts text and a primary button at the bottom.
 */
@Composable
private fun SelfieScanError(
    errorModel: SelfieScanUiState.ErrorModel,
    onBack: (() -> Unit)?,
    onErrorPrimaryClick: () -> Unit,
    isBackEnabled: Boolean,
) {
    ScreenScaffold(
        onBack = onBack,
        showToolbar = true,
        isBackEnabled = isBackEnabled,
        showBackground = true,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the block share the free height equally, so the block
            // is centered vertically in the space above the bottom controls.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 68.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(errorModel.resultIconRes),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(errorModel.titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = DisplayTheme.typography.title,
                )
                Spacer(modifier = Modifier.height(12.dp))
                errorModel.messageRes?.let {
                    Text(
                        text = stringResource(it),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = DisplayTheme.typography.hint,
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            if (errorModel.showTryAgainStatus) {
                // The count is passed twice: first to pick the plural form, then as the format
                // argument. For example, a count of 1 picks the singular form and shows "1".
                Text(
                    text = pluralStringResource(
                        R.plurals.onboard_sdk_face_scan_attempts_remaining,
                        errorModel.tryAgainCount,
                        errorModel.tryAgainCount,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = DisplayTheme.typography.caption,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            ThemedButton(
                onClick = onErrorPrimaryClick,
                text = stringResource(errorModel.tryAgainTextRes),
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws the layers bottom to top: the camera View, the frame with its hole, the silhouette, an
 * optional cover and spinner, outlines, and last the progress overlay.
 */
@Composable
private fun CameraCaptureFrameAndOverlay(
    state: SelfieScanUiState,
    cameraPreview: View,
    params: CameraPreviewParams,
) {
    // The factory runs once, so this AndroidView keeps the first View it was given. clipToBounds
    // keeps the View's drawing inside its square.
    AndroidView(
        factory = { cameraPreview },
        modifier = Modifier
            .offset(params.xPosition.pxToDp(), params.yPosition.pxToDp())
            .size(params.size.pxToDp())
            .clipToBounds(),
    )

    CameraCaptureFrame(
        radius = params.radius,
        center = params.center,
    )

    // The silhouette is sized to the hole's diameter. For example, a radius of 300px gives a 600px
    // image, placed at the same top-left corner as the preview.
    CaptureSilhouetteView(
        size = (params.radius * 2.0f).pxToDp(),
        xPosition = params.xPosition.pxToDp(),
        yPosition = params.yPosition.pxToDp(),
        isDarkOverlayVisible = state.showSilhouetteDarkOverlay,
    )

    // When the preview must not be visible, an opaque box in the frame color is drawn over the
    // preview square and the silhouette.
    if (!state.showCameraPreview) {
        Box(
            modifier = Modifier
                .offset(params.xPosition.pxToDp(), params.yPosition.pxToDp())
                .size(params.size.pxToDp())
                .background(DisplayTheme.colors.surfaceNeutralLight, RectangleShape),
        )
    }

    if (state.showCameraLoadingOverlay) {
        Box(
            modifier = Modifier
                .offset(params.xPosition.pxToDp(), params.yPosition.pxToDp())
                .size(params.size.pxToDp()),
        ) {
            LoadingViews.LoadingSpinner()
        }
    }

    state.outlineDrawable?.let { drawable ->
        CaptureOutlineView(
            yOffset = params.outlineYOffset,
            xOffset = params.outlineXOffset,
            outlineSize = params.outlineSize,
            drawableId = drawable,
        )
    }

    state.animatableOutlineDrawable?.let { drawable ->
        ProcessingCircleOutlineAnimation(
            yOffset = params.outlineYOffset,
            xOffset = params.outlineXOffset,
            outlineSize = params.outlineSize,
            drawableId = drawable,
        )
    }

    CameraOverlay(
        overlaySize = params.size.pxToDp(),
        xPosition = params.xPosition.pxToDp(),
        yPosition = params.yPosition.pxToDp(),
        progressText = state.progressText,
        isVisible = state.progressText != null,
    )
}

/**
 * Covers the whole parent, so radius and center are pixel values in the parent's coordinates.
 * Anything drawn earlier shows only through the circle.
 */
@Composable
private fun CameraCaptureFrame(
    modifier: Modifier = Modifier,
    radius: Float,
    center: Offset,
    backgroundColor: Color = DisplayTheme.colors.surfaceNeutralLight,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .drawWithContent {
                drawContent()
                // Fills the frame and punches a transparent hole where the camera preview is shown.
                drawWithLayer {
                    drawRect(color = backgroundColor)
                    drawCircle(
                        color = Color.Transparent,
                        radius = radius,
                        center = center,
                        blendMode = BlendMode.Clear,
                    )
                }
            },
    )
}

@Composable
private fun CaptureSilhouetteView(
    size: Dp,
    xPosition: Dp,
    yPosition: Dp,
    isDarkOverlayVisible: Boolean,
) {
    Image(
        painter = painterResource(R.drawable.onboard_sdk_selfie_silhouette_normal),
        contentDescription = null,
        modifier = Modifier
            .offset(xPosition, yPosition)
            .size(size),
    )

    // The overlay fades in over 500 ms but has no exit transition, so it disappears at once when
    // hidden. CircleShape keeps the darkening inside the round silhouette.
    AnimatedVisibility(
        visible = isDarkOverlayVisible,
        enter = fadeIn(animationSpec = tween(durationMillis = 500)),
        exit = ExitTransition.None,
    ) {
        Box(
            modifier = Modifier
                .offset(xPosition, yPosition)
                .size(size)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape),
        )
    }
}

/**
 * Circular reveal of a filled disc with the progress title. The disc grows from its center when
 * shown and shrinks when hidden.
 */
@Composable
private fun CameraOverlay(
    overlaySize: Dp,
    xPosition: Dp,
    yPosition: Dp,
    progressText: Int?,
    isVisible: Boolean,
) {
    // The target radius is half the overlay size in pixels. For example, 200.dp at density 3 gives
    // 300px.
    val radius = with(LocalDensity.current) { (overlaySize / 2f).toPx() }
    val transition = updateTransition(targetState = isVisible, label = "circularReveal")
    // The radius moves linearly between 0 and the full radius in 200 ms. While hiding,
    // progressText is already null, so only the shrinking disc is drawn, with no text.
    val revealRadius by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 200, easing = LinearEasing) },
    ) { visible ->
        if (visible) radius else 0f
    }

    Box(
        modifier = Modifier
            .offset(xPosition, yPosition)
            .size(overlaySize)
            .drawWithContent {
                // Circular reveal: only the part inside the animated circle is drawn.
                val circlePath = Path().apply {
                    addOval(Rect(center = center, radius = revealRadius))
                }
                // drawContent runs inside the clip, so the text is cut by the same growing circle
                // as the fill.
                clipPath(circlePath) {
                    drawCircle(
                        color = Color(0xFFE9E9EB),
                        radius = size.minDimension / 2f,
                        center = center,
                    )
                    drawContent()
                }
            },
    ) {
        if (progressText != null) {
            Text(
                text = stringResource(progressText),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = DisplayTheme.typography.title,
            )
        }
    }
}

/**
 * Turns the outline image once every 2250 ms at a steady speed. The jump from 360 back to 0
 * degrees looks the same, so each turn joins the next without a seam.
 */
@Composable
private fun ProcessingCircleOutlineAnimation(
    yOffset: Float,
    xOffset: Float,
    outlineSize: Float,
    drawableId: Int,
) {
    val rotation by rememberInfiniteTransition(label = "spin").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2250, easing = LinearEasing)),
        label = "RotationAnim",
    )

    // The rotation comes after size, so the image turns about the center of its final square.
    Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = Modifier
            .offset(y = yOffset.pxToDp(), x = xOffset.pxToDp())
            .size(outlineSize.pxToDp())
            .rotate(rotation),
    )
}

/**
 * Static version of the outline above: same placement and size, without rotation.
 */
@Composable
private fun CaptureOutlineView(
    yOffset: Float,
    xOffset: Float,
    outlineSize: Float,
    drawableId: Int,
) {
    Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = Modifier
            .offset(y = yOffset.pxToDp(), x = xOffset.pxToDp())
            .size(outlineSize.pxToDp()),
    )
}

/**
 * Renders the content with the given state and a no-op back action, so the scaffold gets a
 * non-null back handler.
 */
@Composable
private fun SequencePreview(
    state: SelfieScanUiState,
) {
    DisplayTheme(DisplayMode.LIGHT) {
        SelfieScanScreenContent(state = state, onBack = {})
    }
}

@Composable
private fun FaceDetectionFeedback(
    preview: CameraPreviewParams,
    text: String,
) {
    // The text starts 40.dp below the outline's bottom edge. For example, an offset of 200px plus
    // a size of 600px gives 800px, converted with pxToDp, plus 40.dp.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = (preview.outlineYOffset + preview.outlineSize).pxToDp() + 40.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        color = DisplayTheme.colors.textBodyPrimary,
        textAlign = TextAlign.Center,
        style = DisplayTheme.typography.feedback,
    )
}

@Composable
private fun BoxScope.ManualCaptureButton(
    preview: CameraPreviewParams,
    onClick: () -> Unit,
) {
    // Aligned to the top of the scaffold Box and pushed 32.dp below the outline's bottom edge,
    // using the same sum as the feedback text.
    AnimatedVisibility(
        visible = true,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = (preview.outlineYOffset + preview.outlineSize).pxToDp() + 32.dp),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_face_scan_manual_capture_instructions),
                textAlign = TextAlign.Center,
                style = DisplayTheme.typography.instruction,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The clip comes before clickable, so the press indication stays inside the 64.dp
            // circle. The click label and Role.Button describe the control to accessibility
            // services, which is why the images below have no descriptions.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .clickable(
                        onClickLabel = stringResource(R.string.onboard_sdk_voice_over_shutter_button),
                        role = Role.Button,
                        onClick = onClick,
                    ),
            ) {
                // The background image is cropped to fill the whole circle. The icon above it uses
                // Inside, so it is never scaled up past its own size.
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_selfie_btn_shutter_background),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_selfie_btn_shutter_icon),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Inside,
                )
            }
        }
    }
}
