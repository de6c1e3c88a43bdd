/*
 * Collects unrelated internal helpers. One is a Compose splash screen that shows its optional
 * logos only when their drawables load. Two are RxJava queue drain routines, where drainLoop asks
 * drainDone after every poll whether to stop. Others cover a JSON class discriminator lookup,
 * closing a Closeable without losing a pending exception, a camera surface combination list, a
 * wallet call, and equality and null checks. The last group turns Compose text values into span
 * styling on a Spannable, with toPixels and applyFontSize converting TextUnit values through a
 * Density such as the 1:1 one from defaultUnitScale.
 */
package app.payment2

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceConfig.ConfigSize
import androidx.camera.core.impl.SurfaceConfig.ConfigType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import com.cylanix.core.libs.wallet.Wallet

import app.rx.disposables.DisposableHandle

import java.io.Closeable

import io.reactivex.Observer
import io.reactivex.internal.observers.QueueDrainObserver
import io.reactivex.internal.queue.a_2

import kotlin.math.roundToInt

import kotlinx.coroutines.F_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator

import walletapi.WalletApi

/**
 * Density 1 and font scale 1 make 1 sp equal 1 px, so toPixels and applyFontSize with this density
 * return the font value unchanged for sp sizes.
 */
internal fun defaultUnitScale() =
    Density(1.0F, 1.0F)

@Composable
internal fun SplashScreen(
    modifier: Modifier,
    splashCopy: String,
    secondaryCopy: String? = null
) {
    val context = LocalContext.current
    // A resource id is only used when its drawable can be loaded
    val manifestLogoId = try {
        AppCompatResources.getDrawable(context, R.drawable.splash_logo)
        R.drawable.splash_logo
    } catch (e: Exception) {
        null
    }
    // Same probe as above: if the drawable cannot be loaded, logoIconId stays null and the whole
    // bottom block is skipped.
    val logoIconId = try {
        AppCompatResources.getDrawable(context, R.drawable.logo)
        R.drawable.logo
    } catch (e: Exception) {
        null
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.splash_background), shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The splash_logo backdrop fills the box width at 20% opacity behind the centred column.
        if (manifestLogoId != null) {
            Image(
                painter = painterResource(id = manifestLogoId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .alpha(0.2f)
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // logo_white is not probed like the other drawables, so it is always requested.
            Image(
                painter = painterResource(id = R.drawable.logo_white),
                contentDescription = null
            )

            Spacer(
                Modifier.padding(top = DesignTokens.Spacing.Medium, bottom = DesignTokens.Spacing.Medium),
                SpacerSize(FireCombSpacing.spacing2, FireCombSpacing.spacing2)
            )

            AFAuthText(
                text = splashCopy,
                glowColor = DesignTokens.Color.Foreground.Inverse.Primary,
                fontStyle = DesignTokens.Typography.Body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(bottom = DesignTokens.Spacing.Large)
            )
        }

        // Aligned to the box's bottom centre, so this column sits under the centred content
        // regardless of its height.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The secondary copy is shown only together with the logo icon, so a missing logo also
            // hides the text.
            if (logoIconId != null) {
                // Null, empty or whitespace-only copy is skipped.
                if (!secondaryCopy.isNullOrBlank()) {
                    AFAuthText(
                        text = secondaryCopy,
                        glowColor = DesignTokens.Color.Foreground.Inverse.Primary,
                        fontStyle = DesignTokens.Typography.Body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(bottom = DesignTokens.Spacing.Small)
                    )
                }

                Image(
                    painter = painterResource(id = logoIconId),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = DesignTokens.Spacing.XSmall)
                )
            }
        }
    }
}

/**
 * Returns true when the stream has reached a terminal state and the caller must stop draining. It
 * returns false while values may still be delivered.
 */
internal fun drainDone(
    d: Boolean,
    empty: Boolean,
    a: Observer<*>,
    q: a_2<*>,
    dispose: DisposableHandle?,
    state: QueueDrainObserver<*, *, *>
): Boolean {
    return when {
        // Cancellation is checked before done, so a cancelled stream drops its queued items and
        // signals nothing to the observer.
        state.cancelled() -> {
            q.clear()
            dispose!!.dispose()
            true
        }

        d -> {
            val error = state.error()
            when {
                // An error ends the stream even when items are still queued, and those items are
                // cleared rather than delivered.
                error != null -> {
                    q.clear()
                    dispose?.dispose()
                    a.onError(error)
                    true
                }

                // Completion is signalled only once the queue is empty. A done but non-empty queue
                // falls to the else branch so the remaining items are drained first.
                empty -> {
                    dispose?.dispose()
                    a.onComplete()
                    true
                }

                else -> {
                    false
                }
            }
        }

        else -> {
            false
        }
    }
}

@OptIn(ExperimentalSerializationApi::class)
internal fun discriminatorName(descriptor: SerialDescriptor, json: Json): String {
    descriptor.annotations.forEach {
        if (it is JsonClassDiscriminator) return it.discriminator
    }

    return json.configuration.classDiscriminator
}

/**
 * If close throws while an exception is pending, the close failure is attached as suppressed and
 * not rethrown. With no pending exception, a close failure propagates. A null receiver does
 * nothing.
 */
internal fun Closeable?.closeAndAddSuppressed(exception: Throwable?) {
    if (this == null) return
    if (exception == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            exception.addSuppressed(closeException)
        }
    }
}

/**
 * Returns exactly two combinations, each pairing a PRIV surface at previewSize with a still-image
 * surface at videoSize.
 */
internal fun buildSurfaceConfigs(
    previewSize: ConfigSize,
    videoSize: ConfigSize
): ArrayList<SurfaceCombination> {
    val configsList =
        ArrayList<SurfaceCombination>()
    // Priv + JPEG
    configsList.add(
        SurfaceCombination(
            *arrayOf(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    previewSize
                ),
                SurfaceConfig.create(
                    ConfigType.JPEG,
                    videoSize
                )
            )
        )
    )
    // Same pairing as the first entry but with JPEG_R in place of JPEG.
    configsList.add(
        SurfaceCombination(
            *arrayOf(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    previewSize
                ),
                SurfaceConfig.create(
                    ConfigType.JPEG_R,
                    videoSize
                )
            )
        )
    )
    return configsList
}

/**
 * Casts the receiver to Wallet, which throws ClassCastException for any other WalletApi, and calls
 * depositFundsAsync with a null argument.
 */
internal fun WalletApi.getWalletAsync(): F_2 =
    (this as Wallet).depositFundsAsync(null)

/**
 * Uses the work-in-progress counter of the QueueDrainObserver so that only one thread drains at a
 * time. missed counts the drain requests this pass is covering.
 */
internal fun <U, V> drainLoop(
    q: a_2<U>,
    a: Observer<in V>,
    dispose: DisposableHandle?,
    state: QueueDrainObserver<*, U, V>
) {
    var missed = 1
    while (true) {
        // Checks for a terminal state once before polling, so a cancelled or errored stream stops
        // without taking an item.
        if (drainDone(state.done(), q.isEmpty(), a, q, dispose, state)) {
            return
        }
        while (true) {
            // done is read before polling. If done was already true and poll then returns null,
            // the producer has finished and the queue really is exhausted.
            val d = state.done()
            val v = q.poll()
            val empty = v == null
            if (drainDone(d, empty, a, q, dispose, state)) {
                return
            }
            if (empty) {
                // leave subtracts the requests handled so far and returns what is left. 0 means no
                // new request arrived during the pass, and otherwise the outer loop runs again.
                // For example, missed 1 with one concurrent request leaves 1.
                missed = state.leave(-missed)
                if (missed == 0) {
                    return
                }
                break
            }
            // Only non-null items reach accept, because an empty poll has already broken out
            // above.
            state.accept(a, v)
        }
    }
}

/**
 * Two nulls are equal through the identity check, and a null against a non-null is false.
 */
internal fun objectsEqual(o1: Any?, o2: Any?) =
    o1 === o2 || o1 != null && o1.equals(o2)

/**
 * Throws IllegalArgumentException rather than NullPointerException, with the given message.
 */
internal fun Any?.requireNonNull(message: String) {
    if (this == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * The sp branch uses plain toPx at a font scale up to 1.05. Above that it divides the size by
 * scaleFactor converted to sp and multiplies by scaleFactor. Em sizes are multiples of
 * scaleFactor, for example 1.5 em with scaleFactor 16 gives 24. Any other unit type yields NaN.
 */
internal fun toPixels(fontSize: TextUnit, scaleFactor: Float, density: Density): Float =
    when (fontSize.type) {
        TextUnitType.Sp -> {
            if (density.fontScale > 1.05) {
                // Scale by the ratio of the font size to the reference size expressed in sp
                val referenceSp = with(density) { scaleFactor.toSp() }
                fontSize.value / referenceSp.value * scaleFactor
            } else {
                with(density) { fontSize.toPx() }
            }
        }
        TextUnitType.Em -> {
            fontSize.value * scaleFactor
        }
        else -> Float.NaN
    }

internal fun Spannable.applyForegroundColor(
    color: Color,
    start: Int,
    end: Int
) {
    // Unspecified colour adds no span, so the text keeps whatever colour applies around it.
    if (color != Color.Unspecified) {
        setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Sp sizes become an absolute pixel span, so 14 sp at density 2 and font scale 1 gives 28 px. Em
 * sizes become a relative multiplier of the surrounding size. Unspecified sizes add no span.
 */
internal fun Spannable.applyFontSize(
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    when (fontSize.type) {
        TextUnitType.Sp -> {
            setSpan(
                AbsoluteSizeSpan(
                    with(density) { fontSize.toPx() }.roundToInt(),
                    false
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        TextUnitType.Em -> {
            setSpan(
                RelativeSizeSpan(fontSize.value),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        else -> {
            // Do nothing.
        }
    }
}

internal fun Spannable.applyLocaleSpan(
    localeList: LocaleList?,
    start: Int,
    end: Int
) {
    // A null list adds no span. Otherwise each Compose locale is mapped to its platform locale in
    // the same order.
    if (localeList == null) return

    val platformLocaleList = android.os.LocaleList(
        *localeList.map { it.platformLocale }.toTypedArray()
    )

    setSpan(LocaleSpan(platformLocaleList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
