/*
 * Standalone helpers for enum lookup, names, markdown text, result logging and coroutine timing.
 * They share no state, and the timing helper reads the clock through InternalDate.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import org.intellij.markdown.ast.ASTNode
import com.salesforce.android.smi.common.api.Result
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.intellij.markdown.parser.MarkdownParser

/**
 * Kotlin version of Enum.valueOf that returns null instead of throwing. And can be given a
 * default enum value to return.
 */
internal inline fun <reified T : Enum<T>> enumValueOfOrDefault(name: String?, defaultValue: T? = null): T? {
    return try {
        // A null name skips the lookup and returns defaultValue. An unknown name makes valueOf
        // throw, and the catch maps that to defaultValue as well.
        name?.let { java.lang.Enum.valueOf(T::class.java, name) } ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

internal val String.Companion.SPACE: String
    get() = " "

internal val String.Companion.EMPTY_STRING: String
    get() = ""

internal val String.initials: String
    get() {
        // Splitting on single spaces leaves empty pieces wherever spaces repeat, and the filter
        // drops them. For example, "  red   blue green " becomes [red, blue, green], which gives
        // "RG". A blank string gives empty initials, and a single word gives one letter.
        val processedText = trim().split(String.SPACE).filter { it.isNotEmpty() }
        val firstChar = processedText.firstOrNull()?.first()?.toString()?.uppercase() ?: String.EMPTY_STRING
        val secondChar = if (processedText.size > 1) {
            processedText.last().first().toString().uppercase()
        } else {
            String.EMPTY_STRING
        }
        return firstChar + secondChar
    }

internal val String.parseMarkdown: ASTNode
    get() {
        // Each read builds a new GFM parser and parses the whole string again.
        val parser = MarkdownParser(GFMFlavourDescriptor())
        return parser.buildMarkdownTreeFromString(this)
    }

/**
 * Returns this if non-negative, or [default].
 */
internal fun Int.ifNegative(default: Int): Int {
    return if (this < 0) default else this
}

/**
 * Nothing is logged for a success with null data, an error with no message, or any other state.
 */
internal fun <T> Result<T>.log(logger: Logger) {
    when (this) {
        is Result.Success -> data?.let { logger.info(data.toString()) }
        is Result.Error -> exception.message?.let { logger.log(Level.INFO, it, exception) }
        else -> Unit
    }
}

internal suspend fun <T> minimumWait(interval: Long, block: suspend () -> T): T {
    val startTime = InternalDate.currentTime()
    val value = block()
    val endTime = InternalDate.currentTime()
    // For example, with an interval of 500, a block taking 120 leads to a delay of 380, and a
    // block taking 700 leads to a delay of 0 after clamping. If the clock goes backwards, the
    // delay is capped at the interval.
    val waitDuration = interval.minus(endTime - startTime)
    delay(waitDuration.coerceIn(0L, interval))
    return value
}

internal fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T) = MutableStateFlow(initialValue).also {
    // Collection runs in scope until upstream completes or the scope is cancelled. A value set
    // directly on the returned state is replaced by the next upstream emission.
    scope.launch { collect(it) }
}
