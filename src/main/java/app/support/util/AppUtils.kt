/*
 * Gathers unrelated helpers in one singleton. These cover AST node lookups, mapping camera and
 * JSON token codes, opening links in a custom tab, a lock-free demand counter, null-dropping map
 * copies, and Compose pieces for a floating chat button. The two counter helpers share one rule:
 * Long.MAX_VALUE in the AtomicLong means unbounded, so addRequested saturates to it and produced
 * never lowers it. SeparatorLine and ChatStatusBanner both wrap AvatarImage in a circular shadowed
 * Surface sized from FloatingButtonDimens. The file-level suppression lets the code reference
 * declarations marked internal in other modules, such as the compat camera exception and the JSON
 * character table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import com.mikepenz.markdown.annotator.AnnotatorSettings
import com.mikepenz.markdown.annotator.DefaultAnnotatorSettings
import app.ui.FloatingButtonDimens
import ast.AstNode
import badge.UnreadBadge
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import elements.ElementType
import kotlinx.serialization.json.internal.CharMappings
import links.LinkClickListener
import locals.LocalAnnotator
import locals.LocalCommonTextStyles
import locals.LocalLinkHandler
import locals.LocalTextColors
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import io.reactivex.plugins.RxJavaPlugins

object AppUtils {
    var defaultText = ""
    const val ZERO = 0

    /**
     * Searches only direct children, not deeper descendants, and returns the first match or null
     * when none has that type.
     */
    fun AstNode.findByType(type: ElementType): AstNode? {
        return children.firstOrNull { it.type == type }
    }

    /**
     * Translates the compat exception's reason into the code the CameraX exception takes. Reasons
     * 1 to 5 pass through unchanged, 10001 becomes 6, and any other reason becomes 0. The original
     * exception is kept as the cause.
     */
    fun toCameraUnavailable(exception: CameraAccessExceptionCompat): CameraUnavailableException =
        CameraUnavailableException(
            when (exception.reason) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                10001 -> 6
                else -> 0
            }, exception
        )

    /**
     * Returns false when the context or its package manager is null, or when the list is empty.
     * Every name is checked even after a hit, and only NameNotFoundException counts as not
     * installed, so any other exception from the lookup propagates.
     */
    fun isAnyPackageInstalled(context: Context?, packageNames: ArrayList<String>): Boolean {
        var isInstalled = false
        context?.packageManager?.let {
            for (packageName in packageNames) {
                val isAppInstalled: Boolean =
                    try {
                        it.getPackageInfo(packageName, 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                isInstalled = isInstalled || isAppInstalled
            }

            return isInstalled
        } ?: return false
    }

    /**
     * Pins the custom-tab intent to the one browser package named below, so there is no fallback
     * to another browser. Any failure to launch, such as that package being absent, is caught
     * here. The failure is logged and a modal dialog is shown on the given context.
     */
    fun openInChromeTab(context: Context, url: String) {
        try {
            CustomTabsIntent.Builder()
                .build()
                .apply {
                    intent.apply {
                        // Setting the package is what restricts the launch; without it the system
                        // would choose any browser that can handle custom tabs.
                        `package` = "com.android.chrome"
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }.run { launchUrl(context, Uri.parse(url)) }
        } catch (e: Exception) {
            Log.e("CustomTabsManager", "$e")
            val builder = AlertDialog.Builder(context)
            builder.setMessage("Please note: This app requires Google Chrome to function properly. If Google Chrome is not installed on your device, please install it from the Google Play Store or enable it in your system settings to ensure full compatibility and functionality.")
                .setTitle("Google Chrome browser required")
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Slices the node's source span out of the full text. The offsets must lie within allFileText
     * and start must not exceed end, otherwise subSequence throws IndexOutOfBoundsException.
     */
    fun AstNode.extractText(allFileText: CharSequence): CharSequence {
        return allFileText.subSequence(startIndex = startOffset, endIndex = endOffset)
    }

    @Composable
    fun SeparatorLine(dimens: FloatingButtonDimens) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A corner radius of half the side length turns the square Surface into a circle.
            Surface(
                modifier = Modifier.size(dimens.agentSizeDef),
                shape = RoundedCornerShape(dimens.agentSizeDef / 2),
                shadowElevation = dimens.scaleBy(4F)
            ) {
                AvatarImage(dimens)
            }
        }
    }

    @Composable
    fun EndSessionButton(endSession: () -> Unit, dimens: FloatingButtonDimens) {
        Surface(
            modifier = Modifier.size(dimens.scaleBy(28F)),
            shape = RoundedCornerShape(dimens.scaleBy(28F) / 2),
            shadowElevation = dimens.scaleBy(4F)
        ) {
            // The clickable Box fills the whole 28-unit circle, so the entire button area triggers
            // endSession.
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(onClick = endSession)
            )
        }
    }

    @Composable
    fun ChatStatusBanner(
        sessionStatus: ChatSessionStatus,
        badgeCount: Int,
        openConversation: () -> Unit,
        dimens: FloatingButtonDimens
    ) {
        // TopEnd alignment anchors the badge drawn after the Surface to the button's upper-right
        // corner, where it is drawn on top.
        Box(
            Modifier.size(dimens.agentSizeDef),
            contentAlignment = Alignment.TopEnd
        ) {
            Surface(
                modifier = Modifier.size(dimens.agentSizeDef),
                shape = RoundedCornerShape(dimens.agentSizeDef / 2),
                shadowElevation = dimens.scaleBy(4F)
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .clickable(onClick = openConversation)
                ) {
                    // Keying on sessionStatus disposes and recreates the avatar content whenever
                    // the status value changes, instead of recomposing it in place.
                    key(sessionStatus) {
                        AvatarImage(dimens)
                    }
                }
            }

            // badge on the button's corner, nudged upwards
            UnreadBadge(
                Modifier.offset(
                    x = dimens.scaleBy(8F) / 2 - dimens.scaleBy(4F),
                    y = -dimens.scaleBy(2F)
                ),
                badgeCount,
                dimens
            )
        }
    }

    @Composable
    fun AvatarImage(dimens: FloatingButtonDimens) {
        // Children of the Box are drawn in order, so the smaller second image sits centred on top
        // of the circular-cropped first one.
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(id = 2131231142),
                contentDescription = "background",
                modifier = Modifier
                    .width(dimens.agentSizeDef)
                    .height(dimens.agentSizeDef)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Image(
                painterResource(id = 2131231141),
                contentDescription = "avatar",
                modifier = Modifier
                    .width(dimens.scaleBy(24F))
                    .height(dimens.scaleBy(22F)),
                contentScale = ContentScale.Crop
            )
        }

    }


    /**
     * Null input gives null. Entries whose key or value is null are dropped, because
     * ConcurrentHashMap rejects nulls. For example, {a=1, b=null} becomes {a=1}.
     */
    fun toConcurrentMap(map: Map<*, *>?): ConcurrentHashMap<Any, Any>? {
        return map?.let {
            ConcurrentHashMap<Any, Any>().apply {
                map.entries.forEach {
                    if (it.key != null && it.value != null) this[it.key!!] = it.value!!
                }
            }
        }
    }

    /**
     * Lock-free decrement of outstanding demand after n items were emitted. A value of
     * Long.MAX_VALUE means unbounded and is left untouched. On a lost compareAndSet race the loop
     * rereads the value and retries.
     */
    fun produced(requested: AtomicLong, n: Long) {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                break
            }
            var update = current - n
            // Overproduction is reported to the global RxJava error hook rather than thrown, and
            // the count is clamped. For example, current 5 with n 7 gives -2, which is reported
            // and then stored as 0.
            if (update < 0) {
                RxJavaPlugins.onError(
                    IllegalStateException("More produced than requested: $update")
                )
                update = 0
            }
            if (requested.compareAndSet(current, update)) {
                break
            }
        }
    }

    /**
     * Relies on wraparound: with non-negative inputs, an overflowing sum turns negative and is
     * clamped. For example, MAX_VALUE - 1 plus 5 gives MAX_VALUE. A negative sum from negative
     * inputs is also turned into MAX_VALUE.
     */
    fun saturatedAdd(a: Long, b: Long): Long {
        val result = a + b
        return if (result < 0) Long.MAX_VALUE else result
    }

    /**
     * Turns a token byte into a readable label for messages. Any value not listed, including 0,
     * reads as "valid token".
     */
    fun toDebugString(token: Byte): String {
        return when (token.toInt()) {
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            2 -> "string escape sequence '\\'"
            127 -> "invalid token"
            4 -> "comma ','"
            5 -> "colon ':'"
            10 -> "end of the input"
            1 -> "quotation mark '\"'"
            else -> "valid token"
        }
    }

    /**
     * Only characters below '~' are looked up in the table by their code. '~' itself and every
     * higher character yield 0 without indexing.
     */
    fun charClass(c: Char): Byte = if (c < '~')
        CharMappings.CHAR_TO_TOKEN[c.code] else 0

    /**
     * Adds demand with saturation via the same compareAndSet retry loop as produced. Once the
     * count reaches Long.MAX_VALUE it stays unbounded, and later additions return at once.
     */
    fun addRequested(requested: AtomicLong, n: Long) {
        while (true) {
            when (val r = requested.get()) {
                Long.MAX_VALUE -> return // already unbounded
                else -> {
                    if (requested.compareAndSet(r, saturatedAdd(r, n))) return
                }
            }
        }
    }

    /**
     * Reads the current composition locals to build settings for the Markdown annotator. A new
     * DefaultAnnotatorSettings is built on every call; only the link listener is remembered.
     */
    @Composable
    fun rememberEditorState(): AnnotatorSettings {
        val linkStyles = LocalCommonTextStyles.current.linkStyles
        val textStyles = LocalCommonTextStyles.current

        // the highlight text colour is applied only when one is set
        val textColors = LocalTextColors.current
        val highlightSpanStyle = if (textColors.highlightText != Color.Unspecified) {
            textStyles.highlightStyle.copy(
                color = textColors.highlightText,
                background = textColors.highlightBackground
            )
        } else {
            textStyles.highlightStyle.copy(background = textColors.highlightBackground)
        }.toSpanStyle()

        val annotator = LocalAnnotator.current
        val linkHandler = LocalLinkHandler.current
        val uriHandler = LocalUriHandler.current

        // The listener is reused across recompositions and rebuilt only when the link handler or
        // the URI handler instance changes.
        val linkListener = remember(linkHandler, uriHandler) {
            LinkClickListener(linkHandler, uriHandler)
        }

        return DefaultAnnotatorSettings(linkStyles, highlightSpanStyle, annotator, linkHandler, linkListener)

    }
}
