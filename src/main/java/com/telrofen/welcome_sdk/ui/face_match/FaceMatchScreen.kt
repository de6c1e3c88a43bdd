/*
 * Draws a face-comparison screen whose content is chosen from a FaceMatchUiState: an animated
 * group of two or three faces, a loading view, or a result view with an optional liveness banner
 * and a continue button. The standard face content runs one of two sequences over three
 * Animatables inside LaunchedEffects. It turns their progress into per-face translations and
 * alphas, which pass through the three-way or two-way layout into FaceView, where graphicsLayer
 * applies them. When a sequence ends, it calls the callback that FaceMatchScreen passed in. The
 * result view animates its parts in once, after its first composition.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.views.LoadingViews
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * Diameter of every face photo and placeholder. It also feeds centerDistance, so the verify-end
 * slide assumes each face is this wide: (140dp + 16dp) / 2 = 78dp.
 */
private val headerSize = 140.dp

/**
 * Stacks the two side faces above a third face. Requires state.bottom to be non-null, which its
 * caller checks first. The modifier goes only to the bottom FaceView and not to the outer Column,
 * so the caller's onSizeChanged measures just the bottom face.
 */
@Composable
private fun ThreeWayFaceMatchContentScreen(
    modifier: Modifier,
    state: FacesUiState,
    headerSizeInDp: Dp,
    faceSpacing: Dp,
    leftTranslationX: Float,
    rightTranslationX: Float,
    bottomTranslationY: Float,
    alpha: Float,
    titleAlpha: Float
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The side faces get the same translations and alphas as in the two-face layout, so both
        // layouts animate alike.
        TwoWayFaceMatchContentScreen(
            state = state,
            headerSizeInDp = headerSizeInDp,
            faceSpacing = faceSpacing,
            leftTranslationX = leftTranslationX,
            rightTranslationX = rightTranslationX,
            alpha = alpha,
            titleAlpha = titleAlpha
        )
        // The vertical gap matches the horizontal gap between the side faces.
        Spacer(modifier = Modifier.height(faceSpacing))
        FaceView(
            modifier = modifier,
            state = state.bottom!!,
            headerSizeInDp = headerSizeInDp,
            translationY = bottomTranslationY,
            alpha = alpha,
            titleAlpha = titleAlpha
        )
    }
}

/**
 * Shows an icon and message centered in a full-size Box, with an optional liveness banner and a
 * continue button anchored at the bottom. Each part sits in its own AnimatedVisibility, and all of
 * them are driven by one shared flag.
 */
@Composable
private fun FaceMatchResultContent(
    success: Boolean,
    livenessSuccess: Boolean?,
    userAlreadyExists: Boolean,
    onContinueClick: () -> Unit,
) {
    // In previews the content is shown right away, otherwise it animates in once composed
    val isInspectionMode = LocalInspectionMode.current
    // Outside previews the flag starts false and the effect sets it to true after the first
    // composition, so every AnimatedVisibility below runs its enter transition once. Because the
    // effect is keyed on Unit, recomposition does not rerun it.
    val visibilityState = remember { mutableStateOf(isInspectionMode) }
    LaunchedEffect(key1 = Unit) {
        visibilityState.value = true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp)
    ) {
        AnimatedVisibility(
            visible = visibilityState.value,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(tween(durationMillis = 300, easing = LinearOutSlowInEasing))
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // success selects both the icon and the main message. userAlreadyExists adds a
                // smaller line under either outcome.
                Image(
                    painter = painterResource(
                        if (success) {
                            R.drawable.onboard_sdk_is_success_oval
                        } else {
                            R.drawable.onboard_sdk_ic_fail
                        }
                    ),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(
                        if (success) {
                            R.string.onboard_sdk_recognition_result_success
                        } else {
                            R.string.onboard_sdk_recognition_result_fail
                        }
                    ),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                if (userAlreadyExists) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.onboard_sdk_recognition_result_user_already_exists),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodySmall
                    )
                }
            }
        }

        // A null livenessSuccess hides the banner entirely. True or false selects the positive or
        // negative colors and text.
        if (livenessSuccess != null) {
            AnimatedVisibility(
                visible = visibilityState.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(tween(durationMillis = 300, easing = LinearOutSlowInEasing))
            ) {
                val backgroundColor: Color
                val borderColor: Color
                val livenessText: Int
                if (livenessSuccess) {
                    backgroundColor = AppTheme.colors.surfaceStatusSoftPositive
                    borderColor = AppTheme.colors.borderPositive
                    livenessText = R.string.onboard_sdk_recognition_result_liveness_success
                } else {
                    backgroundColor = AppTheme.colors.surfaceStatusSoftNegative
                    borderColor = AppTheme.colors.borderNegative
                    livenessText = R.string.onboard_sdk_recognition_result_liveness_failed
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(backgroundColor)
                        .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    Text(
                        text = stringResource(livenessText),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
                // Adds height to the bottom-aligned block so the banner sits above the bottom
                // edge, where the continue button is also aligned in the same Box.
                Spacer(modifier = Modifier.height(140.dp))
            }
        }

        // The button slides up from a distance equal to its own height (initialOffsetY returns the
        // full height) while fading in, both over 300ms.
        AnimatedVisibility(
            visible = visibilityState.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                initialOffsetY = { it }
            ) + fadeIn(tween(durationMillis = 300))
        ) {
            ThemedButton(
                onClick = onContinueClick,
                text = stringResource(R.string.onboard_sdk_recognition_result_btn_continue)
            )
        }
    }
}

/**
 * Chooses content by state type. Intro and verify-end both use the animated face content, which
 * calls onContinueClick or onBackClick respectively when its sequence ends. Compact shows a
 * loading view, and any state not listed renders nothing inside ModuleSection.
 */
@Composable
fun FaceMatchScreen(
    state: FaceMatchUiState,
    isVisible: Boolean,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
) {
    ModuleSection(
        isScrollable = true,
        isVisible = isVisible
    ) {
        when (state) {
            is FaceMatchUiState.FaceMatchStandardIntro -> {
                FaceMatchStandardScreenContent(
                    state = state.faces,
                    isIntro = true,
                    onAnimationFinished = onContinueClick
                )
            }
            is FaceMatchUiState.FaceMatchStandardVerifyEnd -> {
                FaceMatchStandardScreenContent(
                    state = state.faces,
                    isVerifyEnd = true,
                    onAnimationFinished = onBackClick
                )
            }
            is FaceMatchUiState.FaceMatchCompact -> {
                FaceMatchCompactContent()
            }
            is FaceMatchUiState.FaceMatchResultSuccess -> {
                FaceMatchResultContent(
                    success = true,
                    livenessSuccess = state.livenessSuccess,
                    userAlreadyExists = state.userAlreadyExists,
                    onContinueClick = onHelpClick
                )
            }
            is FaceMatchUiState.FaceMatchResultFailure -> {
                FaceMatchResultContent(
                    success = false,
                    livenessSuccess = state.livenessSuccess,
                    userAlreadyExists = state.userAlreadyExists,
                    onContinueClick = onHelpClick
                )
            }
            else -> {}
        }
    }
}

/**
 * graphicsLayer applies translation and alpha only at draw time, so moving or fading one face
 * never shifts its neighbors in layout. titleAlpha is applied inside this layer, so the title's
 * visible opacity is alpha × titleAlpha, for example 0.5 × 0.5 = 0.25.
 */
@Composable
fun FaceView(
    modifier: Modifier = Modifier,
    state: FaceUiState,
    headerSizeInDp: Dp,
    translationX: Float = 0f,
    translationY: Float = 0f,
    alpha: Float = 1f,
    titleAlpha: Float = 1f,
) {
    Box(
        modifier = modifier.graphicsLayer {
            this.translationX = translationX
            this.translationY = translationY
            this.alpha = alpha
        }
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no header text there is no title and no 12dp gap, so the photo sits at the top
            // of the face.
            state.headerText?.let { headerText ->
                TitleView(
                    headerText,
                    titleAlpha
                )
            }

            // A null bitmap falls back to a placeholder of the same size, so the face keeps its
            // dimensions with or without a photo. A photo is cropped to fill the circle.
            state.photoBitmap?.asImageBitmap()?.let { imageBitmap ->
                Image(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .size(headerSizeInDp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } ?: FaceImagePlaceholder(
                size = headerSizeInDp
            )
        }
    }
}

@Composable
private fun TitleView(
    headerText: Int,
    alpha: Float
) {
    // AppTheme.isDark selects the header artwork; the text style stays the same in both themes.
    val headerRes = if(AppTheme.isDark) R.drawable.onboard_sdk_background_face_match_face_header_dark
    else R.drawable.onboard_sdk_background_face_match_face_header_light
    Box(
        modifier = Modifier
            .graphicsLayer {
                this.alpha = alpha
            }
    ) {
        Image(
            painter = painterResource(headerRes),
            contentDescription = null
        )
        // Bottom padding inside a centered box raises the text by half of 8dp, which is 4dp above
        // the artwork's center.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 8.dp),
            text = stringResource(headerText),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
    // This spacer is emitted outside the Box, so the gap lands in FaceView's Column between the
    // title and the photo.
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Animates the faces in one of two modes. Intro starts faces and titles invisible with the side
 * faces pushed outward, then slides them into place. Verify-end starts everything visible and in
 * place, hides the titles, pulls the faces together and fades them out. With neither flag set, the
 * faces stay static, fully visible and untranslated.
 */
@Composable
private fun FaceMatchStandardScreenContent(
    state: FacesUiState,
    isIntro: Boolean = false,
    isVerifyEnd: Boolean = false,
    onAnimationFinished: (() -> Unit)? = null
) {
    val fadeDurationMillis = 200
    val translationDurationMillis = 1000

    // The initial alphas are fixed at first composition. A later change of isIntro restarts its
    // effect but does not reset these values.
    val translationProgress = remember { Animatable(0f) }
    val faceAlpha = remember { Animatable(if (isIntro) 0f else 1f) }
    val titleAlpha = remember { Animatable(if (isIntro) 0f else 1f) }

    // animateTo suspends until it finishes, so the steps run strictly in order: a 200ms face
    // fade-in, a 1000ms slide, a 200ms title fade-in, then the callback, about 1.4s in all. If the
    // content leaves composition first, the coroutine is cancelled and the callback never runs.
    LaunchedEffect(isIntro) {
        if (isIntro) {
            faceAlpha.animateTo(1f, animationSpec = tween(durationMillis = fadeDurationMillis))
            translationProgress.animateTo(1f, animationSpec = tween(durationMillis = translationDurationMillis))
            titleAlpha.animateTo(1f, animationSpec = tween(durationMillis = fadeDurationMillis))
            onAnimationFinished?.invoke()
        }
    }

    // The order mirrors the intro: titles fade out before the faces move, and the faces fade only
    // after they meet. This mode uses the same 0-to-1 progress, which the verify-end branches
    // below map to inward motion.
    LaunchedEffect(isVerifyEnd) {
        if (isVerifyEnd) {
            titleAlpha.animateTo(0f, animationSpec = tween(durationMillis = fadeDurationMillis))
            translationProgress.animateTo(1f, animationSpec = tween(durationMillis = translationDurationMillis))
            faceAlpha.animateTo(0f, animationSpec = tween(durationMillis = fadeDurationMillis))
            onAnimationFinished?.invoke()
        }
    }

    // The alphas are read through derived state. The translations below read
    // translationProgress.value directly during composition, so this content recomposes on every
    // frame of the slide.
    val faceAlphaValue by remember { derivedStateOf { faceAlpha.value } }
    val titleAlphaValue by remember { derivedStateOf { titleAlpha.value } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.onboard_sdk_recognition_result_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(64.dp))

        val faceSpacing = 16.dp
        // Distance the side faces slide in from during the intro
        val slideDistance = with(LocalDensity.current) { 160.dp.toPx() }
        // Distance that brings the side faces together in the center
        val centerDistance = with(LocalDensity.current) { ((headerSize + faceSpacing) / 2).toPx() }

        // In intro, the left face starts slideDistance to the left and reaches 0 when progress is
        // 1; at 0.5 it is 80dp left. In verify-end it moves right by up to centerDistance (78dp),
        // which puts its center on the row's center.
        val leftTranslationX = when {
            isIntro -> -slideDistance * (1f - translationProgress.value)
            isVerifyEnd -> translationProgress.value * centerDistance
            else -> 0f
        }
        // Mirrors the left face: it enters from the right in intro, and in verify-end moves left
        // by 78dp, so both faces end centered over each other.
        val rightTranslationX = when {
            isIntro -> (1f - translationProgress.value) * slideDistance
            isVerifyEnd -> -centerDistance * translationProgress.value
            else -> 0f
        }

        // The third face is laid out only when state.bottom exists, and its measured height drives
        // its verify-end motion.
        if (state.bottom != null) {
            // Holds the bottom face's height in pixels from onSizeChanged. It is 0 until the first
            // measurement, so before then the bottom face does not move in verify-end. It is
            // remembered inside this branch, so it resets if bottom becomes null and later
            // returns.
            var bottomFaceHeight by remember { mutableFloatStateOf(0f) }
            val density = LocalDensity.current
            val bottomHeight = bottomFaceHeight
            // In intro, the bottom face rises from slideDistance below its place. In verify-end it
            // moves up by its own height; for example, a 300px face at progress 0.5 is 150px up.
            val bottomTranslationY = when {
                isIntro -> slideDistance * (1f - translationProgress.value)
                isVerifyEnd -> -bottomHeight * translationProgress.value
                else -> 0f
            }
            ThreeWayFaceMatchContentScreen(
                modifier = Modifier.onSizeChanged { size ->
                    bottomFaceHeight = size.height.toFloat()
                },
                state = state,
                headerSizeInDp = headerSize,
                faceSpacing = faceSpacing,
                leftTranslationX = leftTranslationX,
                rightTranslationX = rightTranslationX,
                bottomTranslationY = bottomTranslationY,
                alpha = faceAlphaValue,
                titleAlpha = titleAlphaValue
            )
        } else {
            TwoWayFaceMatchContentScreen(
                state = state,
                headerSizeInDp = headerSize,
                faceSpacing = faceSpacing,
                leftTranslationX = leftTranslationX,
                rightTranslationX = rightTranslationX,
                alpha = faceAlphaValue,
                titleAlpha = titleAlphaValue
            )
        }
    }
}

@Composable
private fun FaceImagePlaceholder(
    size: Dp
) {
    Box(
        modifier = Modifier
            .size(size)
            .background(
                color = AppTheme.colors.surfaceSecondary500,
                shape = CircleShape
            )
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.onboard_sdk_questionmark),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title.copy(
                color = Color.White,
                fontSize = 60.sp
            )
        )
    }
}

/**
 * Shows only a loading view with progress title and subtitle strings, without faces or animation.
 */
@Composable
private fun FaceMatchCompactContent() {
    LoadingViews.show(
        headerText = R.string.onboard_sdk_recognition_result_progress_title,
        subtitle = R.string.onboard_sdk_recognition_result_progress_subtitle
    )
}

/**
 * Places the left and right faces in a centered row with faceSpacing between them. The
 * translations and alphas come from the caller and are applied inside each FaceView, not to the
 * row, so the row's layout never changes during animation.
 */
@Composable
private fun TwoWayFaceMatchContentScreen(
    state: FacesUiState,
    headerSizeInDp: Dp,
    faceSpacing: Dp,
    leftTranslationX: Float,
    rightTranslationX: Float,
    alpha: Float,
    titleAlpha: Float,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        FaceView(
            state = state.left,
            headerSizeInDp = headerSizeInDp,
            translationX = leftTranslationX,
            alpha = alpha,
            titleAlpha = titleAlpha
        )
        Spacer(modifier = Modifier.width(faceSpacing))
        FaceView(
            state = state.right,
            headerSizeInDp = headerSizeInDp,
            translationX = rightTranslationX,
            alpha = alpha,
            titleAlpha = titleAlpha
        )
    }
}

/**
 * Each preview renders FaceMatchScreen for one sample state in a light or dark theme, with no-op
 * callbacks.
 */
@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchSuccessScreenLight() {
    AppTheme.PreviewTheme(DisplayMode.LIGHT) {
        FaceMatchScreen(
            state = faceMatchSuccessState,
            isVisible = true,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchSuccessScreenDark() {
    AppTheme.PreviewTheme(DisplayMode.DARK) {
        FaceMatchScreen(
            state = faceMatchSuccessState,
            isVisible = true,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
fun PreviewFaceMatchSuccessNoLivenessScreenLight() {
    AppTheme.PreviewTheme(DisplayMode.LIGHT) {
        FaceMatchScreen(
            state = faceMatchSuccessStateNoLiveness,
            isVisible = true,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchSuccessNoLivenessScreenDark() {
    AppTheme.PreviewTheme(DisplayMode.DARK) {
        FaceMatchScreen(
            state = faceMatchSuccessStateNoLiveness,
            isVisible = true,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchFailureScreenLight() {
    AppTheme.PreviewTheme(DisplayMode.LIGHT) {
        FaceMatchScreen(
            state = faceMatchFailureState,
            isVisible = true,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchFailureScreenDark() {
    AppTheme.PreviewTheme(DisplayMode.DARK) {
        FaceMatchScreen(
            state = faceMatchFailureState,
            isVisible = true,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchVerifyStandardScreenLight() {
    AppTheme.PreviewTheme(DisplayMode.LIGHT) {
        FaceMatchScreen(
            state = faceMatchVerifyStandardState,
            isVisible = false,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchVerifyStandardScreenDark() {
    AppTheme.PreviewTheme(DisplayMode.DARK) {
        FaceMatchScreen(
            state = faceMatchVerifyStandardState,
            isVisible = false,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchVerifyCompactScreenLight() {
    AppTheme.PreviewTheme(DisplayMode.LIGHT) {
        FaceMatchScreen(
            state = faceMatchVerifyCompactState,
            isVisible = false,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFaceMatchVerifyCompactScreenDark() {
    AppTheme.PreviewTheme(DisplayMode.DARK) {
        FaceMatchScreen(
            state = faceMatchVerifyCompactState,
            isVisible = false,
            onContinueClick = {},
            onBackClick = {},
            onHelpClick = {}
        )
    }
}
