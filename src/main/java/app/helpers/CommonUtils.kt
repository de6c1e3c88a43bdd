/*
 * Static helpers, exposed to Java through @JvmStatic, that draw a count bubble and a logo header
 * in Compose, render a parsed Markdown tree into an AnnotatedString, pick camera IDs, decrypt AES
 * and RSA strings, create and rotate customer IDs in shared preferences, and do unsigned long
 * arithmetic plus an RxJava scalar-subscribe shortcut. The Markdown path enters at
 * appendNodeChildren or appendChildren, which send link nodes to appendAutoLink and
 * findAppendLabeledNode, and these call back into appendChildren; all of them write into the same
 * builder, so each pushStyle needs a matching pop. getAvailableCameraIds first asks
 * findCameraIdByFacing which primary ID to drop, then filters the rest through the selector.
 * loadCustomerIds calls generateDeviceId when the timestamp inside the stored session ID is at
 * least one hour old.
 */
package app.helpers

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.provider.Settings
import android.util.Base64
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.camera.core.impl.CameraInfoInternal
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import annotator.AnnotatorSettings
import ast.MarkdownNode
import builtins.PrimitiveClassIds
import camera.CameraCharacteristicsProvider
import app.camera2.Pipeline
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import gfm.GfmElementTypes
import gfm.GfmTokenTypes
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2
import logging.Logger
import markdown.MarkdownElementType
import app.markdown.MarkdownTokenType
import app.markdown.TokenType
import nodes.findNestedChild
import nodes.getTextInNode
import nodes.mapToType
import app.push.PushNotificationManager
import resolve.isInlineClass
import resolve.isInlineClassType
import resolve.isValueClass
import selection.LensSelector
import theme.LocalSpacing
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import typeutil.upperBoundType
import app.ui.FloatingButtonDimens
import utils.findFirstChild
import utils.toCameraUnavailableException
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Callable
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Subclasses supply getValue and isEnabled; the companion's helpers do not use this state and need
 * no instance.
 */
abstract class CommonUtils {

    abstract fun getValue(): Int

    abstract fun isEnabled(): Boolean

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Shows newCount as text inside a rounded Surface with a 1-unit border; every size goes
         * through dimens.scaled, so the bubble grows and shrinks with the button, and the border
         * uses the same color as the text.
         */
        @Composable
        @JvmStatic
        fun drawEntryBubble(
            modifier: Modifier,
            newCount: Int,
            dimens: FloatingButtonDimens,
            entryText: Color = Color.White,
            entryColor: Color = Color(0xFFD22839)
        ) {
            Surface(
                modifier = modifier,
                color = entryColor,
                shape = RoundedCornerShape(size = dimens.scaled(8F)),
                border = BorderStroke(width = dimens.scaled(1F), color = entryText)
            ) {
                // Padding is given as start, top, end, bottom, so the number sits 15 scaled units
                // from the start edge but only 1 from the end edge.
                Text(
                    text = newCount.toString(),
                    modifier = Modifier.padding(
                        dimens.scaled(15F),
                        dimens.scaled(5F),
                        dimens.scaled(1F),
                        dimens.scaled(5F)
                    ),
                    color = entryText
                )
            }
        }

        /**
         * Draws a full-width strip logoDimension dp tall (70 by default) on the header background
         * color, then centers the logo inside an inner box padded by the screen padding from
         * LocalSpacing; the image has no content description.
         */
        @Composable
        @JvmStatic
        fun drawLogoHeader(modifier: Modifier = Modifier, logoDimension: Float = 70f) {
            Box(modifier = modifier
                .fillMaxWidth(1f)
                .height(logoDimension.dp)
                .background(colorResource(id = R.color.tracker_header_bg))) {
                Box(modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(LocalSpacing.current.screenPadding)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.expert_logo),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }

        /**
         * Renders an autolink whose text is both the link target and the visible label, and
         * records it in referenceLinkHandler, when there is one, with the same string as key and
         * value.
         */
        @JvmStatic
        fun AnnotatedString.Builder.appendAutoLink(
            content: String,
            node: MarkdownNode,
            annotatorSettings: AnnotatorSettings
        ) {
            // The AUTOLINK child is matched by type name rather than by identity; when there is no
            // such child, the text of the whole node is used.
            val targetNode = node.children.firstOrNull { it.type.name == MarkdownTokenType.AUTOLINK.name } ?: node
            val destination = targetNode.getTextInNode(content)
            annotatorSettings.referenceLinkHandler?.store(destination, destination)
            withLink(
                LinkAnnotation.Url(destination, annotatorSettings.linkTextStyles, annotatorSettings.linkInteractionListener)
            ) {
                append(destination)
            }
        }

        /**
         * Renders inline, full-reference and short-reference links: the bracketed text becomes the
         * visible label and, when a destination or label node exists, its text becomes the URL of
         * the link annotation.
         */
        @JvmStatic
        fun AnnotatedString.Builder.findAppendLabeledNode(
            content: String,
            node: MarkdownNode,
            annotatorSettings: AnnotatorSettings
        ) {
            // Link text children without the surrounding brackets
            val nodeText = node.findFirstChild(MarkdownTokenType.LINK_TEXT)?.children
                ?.let { it.subList(1, it.size - 1) }
                ?: run {
                    // With no LINK_TEXT child, the node's raw source text is appended unchanged
                    // and no link is made. When a LINK_TEXT child exists, subList(1, size - 1)
                    // assumes it has at least its two bracket children.
                    append(node.getTextInNode(content))
                    return
                }
            // destination holds the text of the first node inside the brackets; it is only used as
            // the key passed to referenceLinkHandler.
            val destination = nodeText.firstOrNull()?.getTextInNode(content)
            val title1 = node.findFirstChild(MarkdownTokenType.LINK_DESTINATION)?.getTextInNode(content)
            val title2 = node.findFirstChild(MarkdownTokenType.LINK_LABEL)?.getTextInNode(content)
            // LINK_DESTINATION takes precedence over LINK_LABEL, so a link that has both uses the
            // destination text as its URL.
            val title = title1 ?: title2

            // With neither a destination nor a label, the bracketed children are rendered as plain
            // styled text with no link annotation.
            if (title == null) {
                appendChildren(content, nodeText, annotatorSettings)
            } else {
                if (destination != null) {
                    annotatorSettings.referenceLinkHandler?.store(destination, title)
                }
                // The link annotation covers everything appended inside the block, including any
                // styles pushed by nested children.
                withLink(
                    LinkAnnotation.Url(title, annotatorSettings.linkTextStyles, annotatorSettings.linkInteractionListener)
                ) {
                    appendChildren(content, nodeText.mapToType(TokenType.TEXT), annotatorSettings)
                }
            }
        }

        /**
         * Walks sibling nodes in order and appends each one's text, styles or links to the
         * builder; child types with no branch in the when, and children that the custom annotator
         * claims, add nothing here.
         */
        @JvmStatic
        fun AnnotatedString.Builder.appendChildren(
            content: String,
            children: List<MarkdownNode>,
            annotatorSettings: AnnotatorSettings
        ) {
            // The custom annotate callback is read once per call; when it returns true for a
            // child, the default rendering for that child is skipped.
            val annotate = annotatorSettings.annotator?.annotate
            var skipIfNext: MarkdownElementType? = null
            for (child in children) {
                // skipIfNext stays set until a child of that type turns up in this same list, so
                // with HARD_LINE_BREAK, TEXT, EOL the EOL is still dropped; the flag is local and
                // does not carry into recursive calls.
                if (skipIfNext != null && skipIfNext == child.type) {
                    skipIfNext = null
                    continue
                }
                // A custom annotator may take over the child
                if (annotate != null && annotate(this, content, child)) {
                    continue
                }
                // The parent type lets GFM autolinks and asterisks render differently depending on
                // the node that contains them.
                val parentType = child.parent?.type
                when (child.type) {
                    MarkdownTokenType.PARAGRAPH -> appendNodeChildren(content, child, annotatorSettings)
                    MarkdownTokenType.IMAGE -> {
                        child.findNestedChild(MarkdownTokenType.LINK_DESTINATION)?.let {
                            // Only a placeholder is appended, and the image's destination text
                            // serves as its inline-content id; the caller must supply content for
                            // that id for anything to appear, and an image with no destination
                            // adds nothing.
                            appendInlineContent(it.getTextInNode(content))
                        }
                    }
                    MarkdownTokenType.EMPH -> {
                        // Style push and pop wrap the recursive call, so emphasis nested inside
                        // strong text picks up both the italic and the bold style.
                        pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                        appendNodeChildren(content, child, annotatorSettings)
                        pop()
                    }
                    MarkdownTokenType.STRONG -> {
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        appendNodeChildren(content, child, annotatorSettings)
                        pop()
                    }
                    GfmElementTypes.STRIKETHROUGH -> {
                        pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
                        appendNodeChildren(content, child, annotatorSettings)
                        pop()
                    }
                    MarkdownTokenType.CODE_SPAN -> {
                        pushStyle(annotatorSettings.codeSpanStyle)
                        // The code span is padded with one space on each side inside the code
                        // style; the subList call needs at least the two backtick children to be
                        // present.
                        append(' ')
                        // Code span children without the surrounding backticks
                        val codeChildren = child.children
                        appendChildren(content, codeChildren.subList(1, codeChildren.size - 1), annotatorSettings)
                        append(' ')
                        pop()
                    }
                    MarkdownTokenType.AUTOLINK -> appendAutoLink(content, child, annotatorSettings)
                    MarkdownTokenType.INLINE_LINK -> findAppendLabeledNode(content, child, annotatorSettings)
                    MarkdownTokenType.FULL_REFERENCE_LINK -> findAppendLabeledNode(content, child, annotatorSettings)
                    MarkdownTokenType.SHORT_REFERENCE_LINK -> findAppendLabeledNode(content, child, annotatorSettings)
                    TokenType.TEXT -> append(child.getTextInNode(content))
                    GfmTokenTypes.GFM_AUTOLINK -> {
                        // A GFM autolink that already sits inside a link's text is appended as
                        // plain text, so no link annotation is nested inside another.
                        if (parentType == MarkdownTokenType.LINK_TEXT) {
                            append(child.getTextInNode(content))
                        } else {
                            appendAutoLink(content, child, annotatorSettings)
                        }
                    }
                    // Punctuation tokens come through as their literal characters.
                    TokenType.SINGLE_QUOTE -> append('\'')
                    TokenType.DOUBLE_QUOTE -> append('"')
                    TokenType.LPAREN -> append('(')
                    TokenType.RPAREN -> append(')')
                    TokenType.LBRACKET -> append('[')
                    TokenType.RBRACKET -> append(']')
                    TokenType.LT -> append('<')
                    TokenType.GT -> append('>')
                    TokenType.COLON -> append(':')
                    TokenType.EXCLAMATION_MARK -> append('!')
                    TokenType.BACKTICK -> append('`')
                    TokenType.HARD_LINE_BREAK -> {
                        append('\n')
                        // The line break already ends the line
                        skipIfNext = TokenType.EOL
                    }
                    TokenType.ASTERISK -> {
                        // An asterisk that delimits emphasis or strong text is dropped; an
                        // asterisk anywhere else is shown literally.
                        if (parentType != MarkdownTokenType.EMPH && parentType != MarkdownTokenType.STRONG) {
                            append('*')
                        }
                    }
                    // A soft line end becomes a space, so the wrapped source lines join into one
                    // line.
                    TokenType.EOL -> append(' ')
                    TokenType.WHITE_SPACE -> {
                        // length is the length of the whole builder, so whitespace is dropped only
                        // before the very first character, not at the start of each paragraph.
                        if (length > 0) {
                            append(' ')
                        }
                    }
                    // A block quote marker adds nothing and removes the whitespace that follows
                    // it.
                    TokenType.BLOCK_QUOTE -> skipIfNext = TokenType.WHITE_SPACE
                }
            }
        }

        /**
         * Entry point for rendering a single node: it renders that node's children, not the node
         * itself.
         */
        @JvmStatic
        fun AnnotatedString.Builder.appendNodeChildren(
            content: String,
            node: MarkdownNode,
            annotatorSettings: AnnotatorSettings
        ) {
            appendChildren(content, node.children, annotatorSettings)
        }

        /**
         * Finds the camera ID to skip for the given lens facing.
         *
         * @param lensFacing  The lens facing to search for.
         * @param primaryIds  A list of primary camera IDs.
         * @return The camera ID for the given lens facing, or null if not found.
         */
        @JvmStatic
        @Throws(CameraAccessExceptionCompat::class)
        fun findCameraIdByFacing(cameraCharactersHelper: CameraCharacteristicsProvider, lensFacing: Int?, primaryIds: ArrayList<String>): String? {
            if (lensFacing == null) {
                return null
            }

            // Applies only when both "0" and "1" are primary IDs. A back-facing request returns
            // "1" when camera "0" really faces back, and a front-facing request returns "0" when
            // camera "1" faces front; every other case returns null. The !! throws if the
            // characteristics lack LENS_FACING.
            if (primaryIds.contains("0") && primaryIds.contains("1")) {
                when (lensFacing) {
                    CameraSelector.LENS_FACING_BACK -> {
                        if (cameraCharactersHelper.getCameraCharacteristics("0").get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK) {
                            return "1"
                        }
                    }

                    CameraSelector.LENS_FACING_FRONT -> {
                        if (cameraCharactersHelper.getCameraCharacteristics("1").get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT) {
                            return "0"
                        }
                    }
                }
            }
            return null
        }

        /**
         * Decrypts a Base64 encoded AES string
         * @param encryptedStr Base64 encoded cipher text
         * @param pwd key text
         */
        @JvmStatic
        fun decryptAes(encryptedStr: String, pwd: String): String {
            return try {
                // Kotlin's toByteArray uses UTF-8, so the key is the password's UTF-8 bytes; AES
                // accepts only 16, 24 or 32 bytes, so a 16-character ASCII password gives AES-128
                // and any other length fails at init.
                val keyArr = pwd.toByteArray()
                val key: Key = SecretKeySpec(keyArr, 0, keyArr.size, "AES")
                val decodeBase64 = Base64.decode(encryptedStr, Base64.DEFAULT)
                // ECB mode takes no IV, so init needs only the key; doFinal removes the PKCS5
                // padding, and a wrong key or a bad padding makes it throw.
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, key)
                val b = cipher.doFinal(decodeBase64)
                val decryptedStr = String(b, Charset.forName("UTF-8"))
                decryptedStr
            } catch (e: Exception) {
                // Every failure, including bad Base64, is logged and turned into an empty string,
                // so callers cannot tell a failure from an empty plaintext.
                Logger.debug("z", "" + e)
                ""
            }
        }

        /**
         * Decrypts a Base64 encoded RSA string using a private key
         * @param encryptedString Base64 encoded cipher text
         * @param privateKey Base64 encoded PKCS#8 private RSA key
         */
        @JvmStatic
        fun decryptRsa(encryptedString: String, privateKey: String): String {
            try {
                // Both inputs are Base64-decoded first; malformed Base64 throws
                // IllegalArgumentException, which reaches the outer catch and returns "".
                val encryptedStr = Base64.decode(encryptedString.toByteArray(), Base64.DEFAULT)
                val pvtKey = Base64.decode(privateKey.toByteArray(), Base64.DEFAULT)
                val pvtKeySpec = PKCS8EncodedKeySpec(pvtKey)
                var pvtKeyVal: PrivateKey? = null
                // A key that fails to parse is only logged; pvtKeyVal stays null, so the failure
                // surfaces when the cipher is initialized in the next block.
                try {
                    val keyFactory = KeyFactory.getInstance("RSA")
                    pvtKeyVal = keyFactory.generatePrivate(pvtKeySpec)
                } catch (e: NoSuchAlgorithmException) {
                    Logger.debug("z", e.message)
                } catch (e: InvalidKeySpecException) {
                    Logger.debug("z", e.message)
                }
                try {
                    val decryptCipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING")
                    decryptCipher.init(Cipher.DECRYPT_MODE, pvtKeyVal)
                    // The decrypted bytes are read as UTF-8, Kotlin's default charset for
                    // String(ByteArray).
                    return String(decryptCipher.doFinal(encryptedStr))
                } catch (ex: Exception) {
                    Logger.debug("z", ex.message)
                    // Decryption failures notify the push manager; if its instance is null, the !!
                    // throws and the outer catch logs that instead, and "" is still returned.
                    PushNotificationManager.instance!!.onDecryptionFailed()
                }
            } catch (ex: Exception) {
                Logger.debug("z", ex.message)
            }
            return ""
        }

        @JvmStatic
        fun generateDeviceId(context: Context): String {
            // The current time in milliseconds is written in uppercase base 36; for example, 36 ms
            // would give "10". loadCustomerIds later reads this part back with toLong(36).
            val timestamp = ((Calendar.getInstance().timeInMillis.toString()).toLong()).toString(36).uppercase()
            // This takes the third group of the random UUID, which is four hex characters.
            val uuid = UUID.randomUUID().toString().split("-")[2].uppercase()
            // substring(0, 4) requires an ANDROID_ID of at least four characters. The result has
            // the form AAAA-UUUU-TIMESTAMP with exactly two dashes, which loadCustomerIds relies
            // on when it splits the ID.
            val androidId = (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)).substring(0, 4).uppercase()
            val customerId = androidId + "-" + uuid + "-" + timestamp
            return customerId
        }

        /**
         * * Retrieve/Create CID and SESSION_CID
         */
        @JvmStatic
        fun loadCustomerIds(context: Context): HashMap<String, String?> {
            // CID is only read here and never written, so when it is absent both entries in the
            // result can be null.
            var CID = context.getSharedPreferences("CID_STORAGE", Context.MODE_PRIVATE).getString("CID", null)
            var sessionCID = context.getSharedPreferences("CID_STORAGE", Context.MODE_PRIVATE).getString("SESSION_CID", null)
            // Without a stored session ID, the session ID copies CID, whatever value CID holds.
            if (sessionCID == null) {
                sessionCID = CID
            } else {
                // The third dash-separated part must be a base-36 timestamp as written by
                // generateDeviceId; a different format throws here.
                val extractTime = sessionCID.split("-")[2]
                val previousCalendar = Calendar.getInstance()
                previousCalendar.timeInMillis = extractTime.toLong(36) //Converting base-36 to base 10

                val rightNowCalendar = Calendar.getInstance() //right now
                val diff = rightNowCalendar.timeInMillis - previousCalendar.timeInMillis
                // Integer division drops the fraction: a gap of 3,599,999 ms gives 0 hours and
                // keeps the ID, while 3,600,000 ms gives 1 and replaces it. A session therefore
                // lasts an hour from its creation, not from its last use.
                val hours = (diff / (1000 * 60 * 60)).toInt()

                if (hours >= 1) {
                    sessionCID = generateDeviceId(context)
                }
            }

            // The session ID is written back on every call, even when it is unchanged; apply
            // stores it asynchronously.
            context.getSharedPreferences("CID_STORAGE", Context.MODE_PRIVATE).edit().putString("SESSION_CID", sessionCID).apply()
            val customerIdsMap = HashMap<String, String?>()
            customerIdsMap.put("CID", CID)
            customerIdsMap.put("SESSION_CID", sessionCID)
            return customerIdsMap
        }

        /**
         * Returns the camera IDs the app may use. With no selector, every primary ID is kept in
         * order; otherwise the ID from findCameraIdByFacing is dropped and the selector filters
         * the remaining cameras.
         */
        @JvmStatic
        @Throws(InitializationException::class)
        fun getAvailableCameraIds(cameraProvider: Pipeline, cameraSelector: LensSelector?, primaryIds: ArrayList<String>): ArrayList<String> {
            return try {
                val availableCameraIds = ArrayList<String>()

                if (cameraSelector == null) {
                    // Assume all cameras are available
                    for (primaryId in primaryIds) {
                        availableCameraIds.add(primaryId)
                    }
                } else {
                    var defaultCameraRemovedFromPrimaries: String? = null
                    try {
                        // Pick the camera to skip based on lensFacing
                        val lensFacing = cameraSelector.lensFacing
                        // An IllegalStateException while reading the lens facing is ignored, and
                        // in that case no primary ID is removed.
                        defaultCameraRemovedFromPrimaries = findCameraIdByFacing(cameraProvider.cameraManager, lensFacing, primaryIds)
                    } catch (e: IllegalStateException) {
                        /*ignored */
                    }

                    val filteredIds = ArrayList<CameraInfo>()
                    for (id in primaryIds) {
                        if (id == defaultCameraRemovedFromPrimaries) {
                            continue
                        }
                        filteredIds.add(cameraProvider.getCameraInfo(id))
                    }

                    // Filter available cameras using the selector
                    val identifierList = cameraSelector.filter(filteredIds)
                    for (cameraInfo in identifierList) {
                        // The cast assumes the selector returns the same CameraInfoInternal
                        // objects that the pipeline produced.
                        val internalCameraInfo = cameraInfo as CameraInfoInternal
                        availableCameraIds.add(internalCameraInfo.cameraId)
                    }
                }

                availableCameraIds

            } catch (e: CameraAccessExceptionCompat) {
                throw InitializationException(toCameraUnavailableException(e))
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }

        /**
         * Returns the 5-bit field that starts at bit offset. For example, bits 108 (0b1101100)
         * with offset 2 gives 0b11011 = 27. The JVM uses only the low 5 bits of the shift count,
         * so an offset of 32 acts like 0.
         */
        @JvmStatic
        fun findExtractBitField(bits: Int, offset: Int): Int {
            return (bits shr offset) and 0x1f
        }

        @JvmStatic
        fun findAlpha(alpha: Float, color: Color): Color {
            // Only an alpha that is below 1 and not NaN scales the color's own alpha: for example,
            // 0.8 times 0.5 gives 0.4. An alpha of 1 or more, or NaN, returns the color unchanged.
            if (!alpha.isNaN() && !(alpha >= 1f)) {
                return color.copy(alpha = color.alpha * alpha)
            }
            return color
        }

        @JvmStatic
        fun KotlinType.findIsInlineCandidate(): Boolean {
            // An inline class declaration counts only when it is also a value class and a_2.g of
            // its descriptor differs from PrimitiveClassIds.EXCLUDED_ID; otherwise
            // isInlineClassType decides.
            val descriptor = constructor.declarationDescriptor

            if (descriptor != null) {
                if (descriptor.isInlineClass()) { // inline class declaration
                    if (
                        descriptor.isValueClass() &&
                        a_2.g(descriptor as ClassDescriptor) != PrimitiveClassIds.EXCLUDED_ID
                    ) return true
                }

                if (isInlineClassType()) return true
            }

            // For a type parameter, the check recurses into its upper bound, so T : U passes when
            // U passes; the recursion stops at the first bound that is not a type parameter.
            val typeParameter = constructor.declarationDescriptor as? TypeParameterDescriptor
            return typeParameter != null && typeParameter.upperBoundType().findIsInlineCandidate()
        }

        /**
         * Shortcut for sources that are Callable: the value is computed synchronously and mapped,
         * and the observer gets the result without a normal subscription. It returns true whenever
         * it handled the observer, even on an error or an empty result, and false only when the
         * caller must subscribe the usual way.
         */
        @JvmStatic
        fun <T, R> findTrySubscribeScalar(
            source: ObservableSource<T>,
            observer: Observer<in R>,
            mapper: Function<in T, out ObservableSource<out R>>
        ): Boolean {
            if (source is Callable<*>) {
                val t: T? = try {
                    @Suppress("UNCHECKED_CAST")
                    (source as Callable<T>).call()
                } catch (ex: Throwable) {
                    // Fatal errors are rethrown; all other errors go to the observer through
                    // onSubscribe and onError.
                    Exceptions.throwIfFatal(ex)
                    EmptyDisposable.error(ex, observer)
                    return true
                }

                // A null result from the Callable counts as an empty source, so the observer gets
                // only onSubscribe and onComplete.
                if (t == null) {
                    EmptyDisposable.complete(observer)
                    return true
                }

                val r: ObservableSource<out R> = try {
                    ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource")
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    EmptyDisposable.error(ex, observer)
                    return true
                }

                // If the mapped source is itself Callable, its single value is emitted through
                // ScalarDisposable, which calls onSubscribe before the value is delivered.
                if (r is Callable<*>) {
                    val u: R? = try {
                        @Suppress("UNCHECKED_CAST")
                        (r as Callable<R>).call()
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        EmptyDisposable.error(ex, observer)
                        return true
                    }

                    if (u == null) {
                        EmptyDisposable.complete(observer)
                        return true
                    }

                    val s = ObservableScalarXMap.ScalarDisposable(observer, u)
                    observer.onSubscribe(s)
                    s.run()
                    return true
                } else {
                    // A mapped source that is not Callable is subscribed with the observer
                    // directly.
                    r.subscribe(observer)
                }

                return true
            }

            return false
        }

        /**
         * Calculates remainder of unsigned division of x by y.
         */
        @JvmStatic
        fun findRemainderUnsigned(x: Long, y: Long): Long {
            // A negative y is at least 2^63 as an unsigned value, so the quotient can only be 0 or
            // 1, and the remainder is x or x - y.
            if (y < 0) {
                return if (java.lang.Long.compareUnsigned(x, y) < 0) {
                    x
                } else {
                    x - y
                }
            } else if (x >= 0) {
                // When both values are non-negative, signed % already gives the unsigned result; a
                // y of 0 makes it throw ArithmeticException.
                return x % y
            } else {
                // x is negative as a signed value: divide its unsigned half, then correct the remainder
                val q = ((x ushr 1) / y) shl 1
                // The halved quotient is at most one short of the true one, so rem is below 2y and
                // one subtraction corrects it. Example: x = -1 (2^64-1) and y = 10 give q =
                // 1844674407370955160 and rem = 15, then 15 - 10 = 5.
                val rem = x - q * y
                return rem - if (java.lang.Long.compareUnsigned(rem, y) < 0) 0L else y
            }
        }

        /**
         * Converts unsigned long value to Double
         */
        @JvmStatic
        fun findUnsignedLongToDouble(value: Long): Double {
            // The upper 53 bits convert to a double exactly and are scaled by 2048, then the low
            // 11 bits are added, so only the final addition rounds; for example, -1 becomes about
            // 1.8446744073709552E19.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ff)
        }

        @JvmStatic
        fun findUnsignedLongToString(base: Int, value: Long): String {
            // Non-negative values are formatted directly; negative ones are read as unsigned and
            // formatted with the same halving method as findRemainderUnsigned.
            if (value >= 0) {
                return value.toString(base)
            } else {
                val base64: Long = base.toLong()
                // Divide by two, then divide by our base, then multiply by 2.
                var q: Long = ((value ushr 1) / base64) shl 1
                var r: Long = value - q * base64
                // Adjust if the remainder is not below the divisor
                if (r >= base64) {
                    r -= base64
                    q += 1
                }
                // After the adjustment r is below base, so it is a single digit. Example: base 10
                // and value -1 give q = 1844674407370955161 and r = 5, so the result is
                // "18446744073709551615".
                return q.toString(base) + r.toString(base)
            }
        }
    }
}
