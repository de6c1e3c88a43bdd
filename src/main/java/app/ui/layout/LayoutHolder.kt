/*
 * Holds one target whose role the chosen constructor sets, and each method casts target to the
 * class its role needs, so a method works only on a holder built for that role. The layout queries
 * read line geometry from a ContextHolder, and the menu callbacks forward to a ToolbarMenuHost.
 * The write methods pass text to a p_2, isRtlContext resolves direction for a heuristic holder,
 * and dispatch runs or posts a UrlIntentLauncher. The shared flag changes meaning with the role:
 * it serves as a reentry guard, a fallback answer, a position mode or a label marker.
 */
package app.ui.layout

import android.os.Handler
import android.os.Looper
import android.text.Layout
import androidx.appcompat.view.menu.o_2
import androidx.appcompat.view.menu.z_2
import app.dispatch7.Brush
import app.dispatch7.ContextHolder
import app.dispatch7.LineFinder
import bidi.TextDirectionHeuristic
import io.sentry.android.replay.util.c_2
import kotlinx.serialization.json.internal.p_2
import kotlinx.serialization.json.internal.y_2
import numbers.UnitConverter
import queue.LayoutMessageCallback
import queue.UrlIntentLauncher
import toolbar.ToolbarMenuHost

class LayoutHolder : c_2, z_2 {
    /**
     * Role tag set by the constructors (0, 1, 3, 4, 5 or 6 here); toString is the only code that
     * reads it.
     */
    @JvmField
    var type: Int = 0

    @JvmField
    var target: Any? = null

    @JvmField
    var flag: Boolean = false

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Only type 3 gets a target here: a main-looper Handler that dispatch posts to. Any other type
     * leaves target null.
     */
    constructor(type: Int) {
        this.type = type
        if (type == 3) {
            this.target = Handler(Looper.getMainLooper(), LayoutMessageCallback())
        }
    }

    constructor(layout: ContextHolder, flag: Boolean) {
        this.type = 5
        this.target = layout
        this.flag = flag
    }

    constructor(writer: p_2) {
        this.type = 6
        this.target = writer
        this.flag = true
    }

    constructor(flag: Boolean, text: String?) {
        this.type = 4
        this.flag = flag
        this.target = text
    }

    constructor(heuristic: TextDirectionHeuristic?, flag: Boolean) : this(heuristic, 1) {
        this.flag = flag
    }

    constructor(target: Any?, flag: Boolean) {
        this.type = 0
        this.target = target
        this.flag = flag
    }

    fun onOpen() {}

    override fun a(line: Int): Int {
        return UnitConverter.round((target as ContextHolder).paragraphs.lineTop(line))
    }

    override fun b(line: Int, offset: Int): Float {
        val layout = this.target as ContextHolder
        val position = layout.horizontalPosition(offset, true)
        // The position stays absolute unless the layout has exactly one line and flag is clear; in
        // that case it is made relative to the line's left edge, e.g. 40 with lineLeft 12 gives
        // 28.
        return if (this.flag || d() != 1) {
            position
        } else {
            position - layout.lineLeft(line)
        }
    }

    override fun c(line: Int): Int {
        return (this.target as ContextHolder).lineStart(line)
    }

    override fun d(): Int {
        return (this.target as ContextHolder).paragraphs.lineCount
    }

    override fun e(): Int? {
        return null
    }

    override fun f(line: Int): Int {
        return (this.target as ContextHolder).paragraphs.lineEnd(line, true)
    }

    fun isFlag(): Boolean = flag

    override fun h(line: Int): Int {
        val paragraphs = (target as ContextHolder).paragraphs
        paragraphs.requireLineIndex(line)
        val infos = paragraphs.infos
        val paragraphIndex = LineFinder.paragraphIndexForLine(line, infos)
        var localLine = line
        for (k in 0 until paragraphIndex) {
            localLine -= (infos[k] as Brush).paragraph.textLayout.layout.lineCount
        }
        val layout: Layout = (infos[paragraphIndex] as Brush).paragraph.textLayout.layout
        return if (layout.getEllipsisCount(localLine) > 0) 1 else 0
    }

    fun onClose() {}

    fun isRtlContext(count: Int, sequence: CharSequence?): Boolean {
        // A null sequence, or a count outside 0..length, throws before target is looked at.
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        val heuristic = this.target as TextDirectionHeuristic?
        if (heuristic == null) {
            return isFlag()
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not yet known
        var state = 2
        var index = 0
        // The first strongly directional char among the first count chars decides and ends the
        // loop. Digits, spaces and other weak or neutral chars keep state 2, so "12 abc" returns
        // false at 'a', and text with no strong char falls back to flag.
        while (index < count && state == 2) {
            state = when (Character.getDirectionality(sequence[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> isFlag()
        }
    }

    fun clearFlag() {
        this.flag = false
    }

    override fun k(line: Int): Int {
        return UnitConverter.round((target as ContextHolder).paragraphs.lineBottom(line))
    }

    override fun l(menu: o_2): Boolean {
        (target as ToolbarMenuHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * The value is widened to Long before conversion, as in writeInt and writeShort, so the text
     * is the plain decimal value, e.g. -5 gives "-5".
     */
    fun writeByte(b: Byte) {
        (target as p_2).c(java.lang.Long.toString(b.toLong()))
    }

    /**
     * Stores the char straight into array a at index b and moves b on by one, instead of handing a
     * string to c.
     */
    fun writeChar(c: Char) {
        val writer: p_2 = target as p_2
        writer.a(writer.b, 1)
        writer.a[writer.b] = c
        writer.b++
    }

    fun writeInt(value: Int) {
        (target as p_2).c(java.lang.Long.toString(value.toLong()))
    }

    override fun onCloseMenu(menu: o_2, closeAll: Boolean) {
        val host: ToolbarMenuHost = target as ToolbarMenuHost
        // Reentry guard: a nested onCloseMenu that arrives while popups are dismissed or the panel
        // callback runs returns at once.
        if (this.flag) {
            return
        }
        this.flag = true
        host.toolbarWrapper.toolbar.dismissPopupMenus()
        host.windowCallback.onPanelClosed(108, menu)
        this.flag = false
    }

    fun writeLong(value: Long) {
        (target as p_2).c(value.toString())
    }

    fun writeString(v: String) {
        (target as p_2).c(v)
    }

    fun writeShort(s: Short) {
        (target as p_2).c(java.lang.Long.toString(s.toLong()))
    }

    /**
     * Writes value between double quotes starting at index b. The value is copied whole first, and
     * escaping starts only at the first char whose code falls inside y_2.b with a nonzero entry;
     * chars past the table's size are always copied unchanged.
     */
    fun writeQuotedString(value: String) {
        val writer: p_2 = target as p_2
        val len: Int = value.length
        writer.a(writer.b, len + 2)
        val chars: CharArray = writer.a
        val start: Int = writer.b
        val contentStart: Int = start + 1
        chars[start] = '"'
        value.toCharArray(chars, contentStart, 0, len)
        val contentEnd: Int = contentStart + len
        var i: Int = contentStart
        // With no marked char, only the closing quote is added; e.g. "ab" at b = 10 fills 10..13
        // and leaves b at 14.
        while (i < contentEnd) {
            if (chars[i].code < y_2.b.size && (y_2.b[chars[i].code] != 0.toByte())) {
                // Escaping is needed from here on; the buffer may grow, so it is re-read after each resize.
                var j: Int = i - contentStart
                val valueLength: Int = value.length
                while (j < valueLength) {
                    writer.a(i, 2)
                    val current: Char = value[j]
                    if (current.code < y_2.b.size) {
                        val marker: Byte = y_2.b[current.code]
                        // Entry 0 keeps the char, entry 1 substitutes the string from y_2.a, and
                        // any other entry writes a backslash followed by the entry read as a char.
                        if (marker.toInt() == 0) {
                            writer.a[i++] = current
                        } else if (marker.toInt() == 1) {
                            val escaped: String = y_2.a[current.code]!!
                            writer.a(i, escaped.length)
                            escaped.toCharArray(writer.a, i, 0, escaped.length)
                            i += escaped.length
                            writer.b = i
                        } else {
                            val buffer: CharArray = writer.a
                            buffer[i] = '\\'
                            buffer[i + 1] = marker.toInt().toChar()
                            i += 2
                            writer.b = i
                        }
                    } else {
                        writer.a[i++] = current
                    }
                    ++j
                }
                writer.a(i, 1)
                writer.a[i] = '"'
                writer.b = i + 1
                return
            }
            ++i
        }
        chars[contentEnd] = '"'
        writer.b = contentEnd + 1
    }

    @Synchronized
    fun dispatch(launcher: UrlIntentLauncher, forcePost: Boolean) {
        // A set flag means a launch is already running. Because the method is synchronized and JVM
        // monitors are reentrant, a dispatch made from inside launch on the same thread is posted
        // as message 1 to the Handler instead of nesting, so target must come from the type 3
        // constructor.
        if (this.flag || forcePost) {
            (this.target as Handler).obtainMessage(1, launcher).sendToTarget()
        } else {
            this.flag = true
            launcher.launch()
            this.flag = false
        }
    }

    override fun toString(): String {
        // Type 0 returns "FALL_THROUGH" when flag is set and the target's text otherwise; other
        // types use the default form.
        if (this.type == 0) {
            if (this.flag) {
                return "FALL_THROUGH"
            }
            return this.target.toString()
        }
        return super.toString()
    }
}
