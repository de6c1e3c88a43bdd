@file:JvmName("ComposeUtils")

package com.cylanix.libs.prirovo.ui.composables.utils

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.libs.prirovo.R
import com.cylanix.libs.prirovo.ui.composables.CasedText
import com.cylanix.libs.prirovo.ui.composables.CustomTextCase
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import theme.LocalThemeTokens

/**
 * A helper to render a text view that applies [CustomTextCase] to the rendered string.
 *
 * While the text overflows, the font size is reduced by 5% per layout pass; the text is
 * only drawn once it fits.
 */
@Composable
@JvmName("StyledText")
internal fun StyledText(
    text: String,
    style: TextStyle,
    textCase: CustomTextCase,
    modifier: Modifier,
    color: Color
) {
    // This is remembered so the shrunken size survives the recompositions that each shrink step
    // causes.
    val xStyle: MutableState<TextStyle> = remember { mutableStateOf(style) }
    val readyToDraw: MutableState<Boolean> = remember { mutableStateOf(false) }
    val textModifier: Modifier = modifier.drawWithContent {
        // Drawing is suppressed until a pass fits, so the oversized intermediate sizes never
        // appear on screen.
        if (readyToDraw.value) {
            drawContent()
        }
    }

    CasedText(
        text = text,
        color = color,
        style = xStyle.value,
        softWrap = false,
        textCase = textCase,
        modifier = textModifier,
        onTextLayout = { result: TextLayoutResult ->
            if (result.didOverflowWidth) {
                // Each overflow triggers another layout pass at 95% of the last size, for example
                // 20sp, then 19sp, then 18.05sp. This repeats until the text no longer overflows
                // its width.
                xStyle.value = xStyle.value.copy(fontSize = xStyle.value.fontSize * 0.95)
            } else {
                readyToDraw.value = true
            }
        }
    )
}

/**
 * Renders an HTML string inside an [AndroidView].
 *
 * @param html Raw HTML text to render in the container.
 * @param modifier Compose layout modifier.
 * @param id Optional identifier assigned to the underlying View.
 * @param textColor The base color for text content.
 * @param linkColor The color for links.
 * @param styleRes Style used as the TextView's default style and text appearance.
 */
@Composable
@JvmName("HtmlText")
internal fun HtmlText(
    html: String,
    modifier: Modifier,
    id: Int? = null,
    textColor: Color = LocalThemeTokens.current.htmlTextColor(),
    linkColor: Color = LocalThemeTokens.current.linkColor(),
    @StyleRes styleRes: Int = R.style.PriroVo_FooterText
) {
    AndroidView(
        factory = { context ->
            val textView = TextView(context, null, styleRes)
            textView.setTextAppearance(styleRes)
            textView.setTextColor(textColor.toArgb())
            textView.setLinkTextColor(linkColor.toArgb())
            if (id != null) {
                textView.setId(id)
            }
            textView
        },
        modifier = modifier,
        update = { view ->
            // Parse the HTML and remove trailing newlines for cleaner rendering
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val cleanedHtml = spanned.trimEnd('\n')
            view.text = cleanedHtml
        }
    )
}

/**
 * A LaunchedEffect that skips the initial composition.
 *
 * Render state is tracked in `hasRendered`, so [callback] only runs when [key]
 * changes after the first composition.
 *
 * @param key The value to observe for changes.
 * @param callback The logic to run on subsequent key updates.
 */
@Composable
internal fun LaunchedEffectAfterFirstRender(
    key: Boolean,
    callback: () -> Unit
) {
    var hasRendered by remember { mutableStateOf(value = false) }
    LaunchedEffect(key1 = key) {
        // The effect also launches on the first composition. That run only sets the flag, so the
        // callback fires only when the key changes later.
        if (hasRendered) {
            callback.invoke()
        } else {
            // Writing the flag does not restart the effect, because only the key restarts it.
            hasRendered = true
        }
    }
}

/**
 * Displays either loading or loaded content using a [Crossfade] animation based on a [State].
 *
 * @param state The observed [State] object containing the current UI state.
 * @param isLoaded A lambda that determines if the state represents a loaded condition.
 * @param loadingContent Composable rendered when [isLoaded] returns false.
 * @param loadedContent Composable rendered when [isLoaded] returns true.
 */
@Composable
internal fun <T> CrossfadeLoaded(
    state: State<T>,
    isLoaded: (T) -> Boolean,
    loadingContent: @Composable () -> Unit,
    loadedContent: @Composable () -> Unit
) {
    Crossfade(
        targetState = state.value.let { isLoaded(it) },
        animationSpec = tween(500),
        label = "Component_CrossFade"
    ) {
        if (isLoaded(state.value)) {
            loadedContent()
        } else {
            loadingContent()
        }
    }
}

/**
 * Handy utility composable to invoke [onStart] when lifecycle goes to ON_START.
 */
@Composable
internal fun OnLifecycleStartEffect(key: PriroVoRootViewModel, onStart: () -> Unit) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so a new key removes the old observer and registers a fresh one.
    DisposableEffect(key1 = key) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                onStart()
            }
        }
        // A lifecycle replays the events needed to reach its current state to a new observer. If
        // the owner is already started, onStart runs right away here.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Appends the result of [modifier] only when [condition] is true.
 */
@Composable
internal fun Modifier.conditionalModifier(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The block builds its modifier from an empty Modifier, and the result is placed after
        // everything already in this chain.
        this.then(Modifier.modifier())
    } else {
        this
    }
}

/**
 * Handy utility for applying [onClick] event.
 */
internal fun Modifier.onClickModifier(onClick: () -> Unit): Modifier {
    return this.composed {
        val currentOnClick by rememberUpdatedState(onClick)
        pointerInput(key1 = Unit) {
            detectTapGestures(onTap = { currentOnClick() })
        }
    }
}

/**
 * Loading placeholder filled with [color].
 */
internal fun Modifier.Companion.withLoading(
    color: Color
): Modifier {
    return this.composed {
        background(color)
    }
}
