@file:JvmName("ComposeJava")

package composeinterop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/*
 * Java-callable forms of Compose calls whose JVM names Java cannot spell: functions taking or
 * returning inline classes (Color, Dp) are name-mangled, and Updater is a value class. Colors
 * travel as their packed Long value and Dp as its Float value, as in the compiled callers.
 */

/** Updater.set: applies [block] when inserting or when [value] differs from the remembered one. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater.set for an Int value. */
fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater.reconcile: applies [block] on every composition. */
fun <T> reconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** The top and bottom of a padding, as Dp values. */
fun topPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value

fun bottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun colorToString(color: Long): String = Color(color.toULong()).toString()

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) =
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
