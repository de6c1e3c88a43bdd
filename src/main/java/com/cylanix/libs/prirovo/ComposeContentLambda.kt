/*
 * Renders one of four Compose contents chosen by variant, each built from a single captured value:
 * a user avatar, a full-width clickable close image, an end-aligned background image with a
 * divider, or the overlay's screen group followed by a floating chat button. The class implements
 * the Composer-taking function type directly. Each branch therefore calls its composables by
 * invoking them with the given composer, and it opens and closes a replaceable group around each
 * remembered value itself. In the last branch, the session state is collected from the overlay
 * config while the lifecycle is at least STARTED. A lifecycle observer counts resumes into a
 * remembered int state, and that count keys the button's pointer input. The button's two actions
 * forward to OverlayManager's callbacks.
 */
package com.cylanix.libs.prirovo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylanix.libs.prirovo.ui.composables.Avatar
import com.cylanix.libs.prirovo.usecase.GetUserUseCase
import dimens.PluginRegistryDimens
import dimens.floatingButtonDimens
import divider.Divider
import floating.FloatingButton
import chat.overlay.OverlayConfig
import app.ui.OverlayManager
import screen.ScreenGroup
import messaging.state.SessionState
import kotlin.coroutines.EmptyCoroutineContext

/**
 * variant picks the branch and fixes what captured must be: a GetUserUseCase for 0, a () -> Unit
 * for 1, a PluginRegistryDimens for 2, and an OverlayConfig for any other number. A mismatched or
 * null captured makes the cast in that branch throw.
 */
class ComposeContentLambda(val captured: Any?, val variant: Int) : (Composer, Int) -> Unit {
    /**
     * The changed mask is not read; every nested call is passed 0.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                (@Composable { Avatar(captured as GetUserUseCase) } as (Composer, Int) -> Unit)(composer, 0)
            }

            1 -> {
                val onClose = captured as () -> Unit
                val painter = (@Composable { painterResource(R.drawable.base_image) } as (Composer, Int) -> Painter)(composer, 0)
                val modifier =
                    Modifier
                        .fillMaxWidth(1f)
                // The replaceable group brackets the remembered click lambda so its slot is found
                // at the same place on each recomposition; each start must be paired with its end.
                composer.startReplaceableGroup(-1958409266)
                val onCloseChanged = composer.changed(onClose)
                var rememberedValue = composer.rememberedValue()
                // A new wrapper is remembered on first composition or whenever onClose is not
                // equal to the last one, so a click runs the current onClose.
                if (onCloseChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = { onClose() }
                    composer.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                (@Composable {
                    // FillHeight scales the image to the full height of its bounds while keeping
                    // its aspect ratio, inside a full-width area.
                    Image(painter, "close button", modifier.clickable(onClick = onClick), contentScale = ContentScale.FillHeight)
                } as (Composer, Int) -> Unit)(composer, 0)
            }

            2 -> {
                val dimens = captured as PluginRegistryDimens
                val boxModifier = Modifier
                // A Box aligned CenterEnd: the background image and the divider are its children.
                (@Composable {
                    // CenterEnd places any child smaller than the box at the vertical middle of
                    // its end edge, so the divider sits over the end of the background image.
                    Box(boxModifier, contentAlignment = Alignment.CenterEnd) {
                        val painter = painterResource(R.drawable.k_edge_background)
                        val fillModifier =
                            boxModifier
                                .fillMaxWidth(1f)
                        Image(painter, "background", fillModifier, contentScale = ContentScale.FillHeight)
                        Divider(
                            null,
                            dimens.scaleBy(6.0f).dp,
                            dimens.scaleBy(2.0f).dp)
                    }
                } as (Composer, Int) -> Unit)(composer, 0)
            }

            else -> {
                val overlayConfig = captured as OverlayConfig
                (@Composable { ScreenGroup(overlayConfig.screenGroup) } as (Composer, Int) -> Unit)(composer, 0)

                val sessionStateFlow = overlayConfig.sessionState
                val initialValue = SessionState()
                val lifecycleOwner = (@Composable { LocalLifecycleOwner.current } as (Composer, Int) -> LifecycleOwner)(composer, 0)
                val sessionStateHolder = (@Composable {
                    // Collects only while the lifecycle is at least STARTED; until the flow's
                    // first value arrives, the state holds a fresh SessionState().
                    sessionStateFlow.collectAsStateWithLifecycle(
                        initialValue,
                        lifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED,
                        EmptyCoroutineContext,
                    )
                } as (Composer, Int) -> State<SessionState>)(composer, 0)
                composer.startReplaceableGroup(623964257)
                var rememberedCounter = composer.rememberedValue()
                // The counter is created once for this place in the composition, starts at 0, and
                // is kept across recompositions.
                if (rememberedCounter == Composer.Empty) {
                    rememberedCounter = mutableIntStateOf(0)
                    composer.updateRememberedValue(rememberedCounter)
                }
                val pointerKeyState = rememberedCounter as MutableIntState
                composer.endReplaceableGroup()
                val effectOwner = (@Composable { LocalLifecycleOwner.current } as (Composer, Int) -> LifecycleOwner)(composer, 0)
                composer.startReplaceableGroup(623968823)
                val ownerChanged = composer.changedInstance(effectOwner)
                var rememberedEffect = composer.rememberedValue()
                // The effect lambda is rebuilt when the lifecycle owner is a different instance,
                // so its observer never goes to a stale owner; DisposableEffect, keyed on the same
                // owner, then removes the old observer and adds one to the new owner.
                if (ownerChanged || rememberedEffect == Composer.Empty) {
                    val effect: DisposableEffectScope.() -> DisposableEffectResult = {
                        val observer = LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_RESUME) {
                                // Each ON_RESUME adds one to the counter, for example from 1 to 2
                                // on returning to the screen; the write recomposes every reader of
                                // this state, including the pointerKey read below.
                                pointerKeyState.intValue += 1
                            }
                        }
                        effectOwner.lifecycle.addObserver(observer)
                        onDispose { effectOwner.lifecycle.removeObserver(observer) }
                    }
                    rememberedEffect = effect
                    composer.updateRememberedValue(rememberedEffect)
                }
                val lifecycleEffect = rememberedEffect as DisposableEffectScope.() -> DisposableEffectResult
                composer.endReplaceableGroup()
                (@Composable { DisposableEffect(effectOwner, lifecycleEffect) } as (Composer, Int) -> Unit)(composer, 0)

                // Reading value here subscribes this composition to session updates, so each new
                // session state recomposes the button.
                val sessionState = sessionStateHolder.value as SessionState

                val buttonDimens = floatingButtonDimens
                // Worked example: with agentDiameter 56, scaleBy(4f) giving 4 and scaleBy(6f)
                // giving 6, the width is 56 + (4 + 6) * 2 + 4 = 80, then taken as dp.
                val width =
                    buttonDimens.agentDiameter + (buttonDimens.scaleBy(4f) + buttonDimens.scaleBy(6f)) * 2 + buttonDimens.scaleBy(4f)
                val height = buttonDimens.totalHeight()
                val modifier = Modifier.width(width.dp).height(height.dp)
                // Because the counter is read here, pointerInput's key changes after each resume,
                // which cancels and restarts the pointer handler.
                val pointerKey = pointerKeyState.value
                composer.startReplaceableGroup(623988664)
                var rememberedHandler = composer.rememberedValue()
                if (rememberedHandler == Composer.Empty) {
                    // Remembered once with no keys, so the same handler instance is passed on each
                    // recomposition and only pointerKey restarts pointer input.
                    rememberedHandler = PointerInputEventHandler { }
                    composer.updateRememberedValue(rememberedHandler)
                }
                val pointerHandler = rememberedHandler as PointerInputEventHandler
                composer.endReplaceableGroup()
                val pointerModifier =
                    modifier.pointerInput(pointerKey, pointerHandler)
                composer.startReplaceableGroup(623998670)
                var rememberedFirstAction = composer.rememberedValue()
                // Remembered once, so FloatingButton gets the same instances each recomposition: the widget opens the
                // chat, its end button asks to end the session (SdkSingletonFactory kinds 9 and 10).
                if (rememberedFirstAction == Composer.Empty) {
                    // OverlayManager.callbacks is read at click time, so callbacks set after this
                    // composition are still used; if callbacks or onOpenChat is null, the click
                    // does nothing.
                    rememberedFirstAction = { OverlayManager.callbacks?.onOpenChat?.invoke(); Unit }
                    composer.updateRememberedValue(rememberedFirstAction)
                }
                val firstAction = rememberedFirstAction as () -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(624004166)
                var rememberedSecondAction = composer.rememberedValue()
                if (rememberedSecondAction == Composer.Empty) {
                    // The same click-time lookup applies to onEndSession, which is skipped when
                    // callbacks or it is null.
                    rememberedSecondAction = { OverlayManager.callbacks?.onEndSession?.invoke(); Unit }
                    composer.updateRememberedValue(rememberedSecondAction)
                }
                val secondAction = rememberedSecondAction as () -> Unit

                composer.endReplaceableGroup()
                (@Composable {
                    // Receives the session state read above, the sized pointer-input modifier, the
                    // button dimensions and the two remembered actions.
                    FloatingButton(
                        sessionState,
                        pointerModifier,
                        buttonDimens,
                        firstAction,
                        secondAction)
                } as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }
}
