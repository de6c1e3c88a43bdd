/*
 * Lets one class fill many unrelated adapter roles, picking its behavior from a stored target
 * object and, for two methods, an integer kind. Each secondary constructor pairs its argument with
 * a fixed kind. Each interface method casts target to the type it needs, so calling a method whose
 * cast does not fit the current target throws ClassCastException. Layout metrics, inbox JSON
 * handling, window insets, recorder callbacks, Sentry stack frames, parcel reads and image option
 * building all work from that one field. The inbox response and error handlers share
 * AppScopes.scope: each may complete the deferred held there and then set it to null.
 */
package adapters

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.E1_2
import androidx.appcompat.widget.w1_2
import androidx.core.view.C0_2
import androidx.core.view.ViewCompat

import coil3.size.Precision
import coil3.size.Scale
import coil3.request.CachePolicy

import com.cylanix.libs.permissions.location.TaggedCallback
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent

import androidx.core.content.ContextCompat as ColorCompat
import density.UnitType
import density.UnitValue
import androidx.camera.core.Logger
import fetchers.ContentFetcher
import fetchers.Fetcher
import fragments.FragmentCallback
import fragments.HostFragment
import androidx.camera.core.impl.utils.futures.FutureCallback as ResultCallback
import app.geometry.SizePair
import camera.request.CaptureRequestHelper
import camera.request.PushUtils
import coil3.request.Options as ConfigContext
import app.imageload.ImageRequestKeys
import coil3.request.ImageRequest
import app.notifications.InboxItem
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceLoader
import loaders.UriFetcherFactory
import loaders.UriLoader
import app.inapp.Logger2
import memory.MemoryKey
import memory.MemoryValue
import memory.StrongCache
import memory.WeakCache
import app.push.PushNotificationManager
import properties.PropertyBag
import app.push2.ListCallback
import app.push2.ResponseCallback
import app.push2.TagStore
import app.scope.AppScopes
import textview.TextViewWrapper
import validation.Preconditions

import ie.imobile.extremepush.api.model.InboxMessageListItem
import ie.imobile.extremepush.api.model.Message

import io.sentry.N1_2
import io.sentry.SentryOptions

import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.WeakHashMap

import okio.FileSystem

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * target holds a different type for each use and is cast per method; kind is read only by build
 * and toString, so the kinds set by the other constructors change nothing else in this class.
 */
class TaggedDelegate(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ResultCallback<Any?>, LoaderFactory, UriFetcherFactory, io.sentry.android.replay.util.c_2, androidx.core.view.w_2,
    w1_2, FragmentCallback, retrofit2.f_2, StrongCache, ResponseCallback, ListCallback {

    /**
     * Leaves target null, so only members that never cast target, such as the no-op cache members
     * or build with kind 20, can run on this instance.
     */
    constructor() : this(null, 20)

    constructor(layout: Layout) : this(layout, 10)

    constructor(appSwitchRepository: com.braintreepayments.api.core.d_2) : this(appSwitchRepository, 1)

    constructor(payPalTokenResponseRepository: com.braintreepayments.api.paypal.a_2) : this(payPalTokenResponseRepository, 3)

    constructor(block: Function3<*, *, *, *>) : this(block, 5)

    /**
     * The also block runs Preconditions.requireNonNull before the primary constructor stores the
     * value, so the check comes first.
     */
    constructor(transactionContexts: N1_2?) : this(
        transactionContexts.also {
            Preconditions.requireNonNull(it, "transactionContexts is required")
        }, 8
    )

    /**
     * Rebuilds a Parcel from Base64 text decoded with flags 0, for readPackedLong and
     * readUnitValue to read from.
     */
    constructor(encoded: String) : this(
        Parcel.obtain().apply {
            val bytes = Base64.decode(encoded, 0)
            this.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data; resetting it to 0 makes
            // the first readLong or readByte start at the first byte instead of past the end.
            this.setDataPosition(0)
        }, 17
    )

    constructor(propertyBag: PropertyBag) : this(kotlin.collections.M_2.p(propertyBag.values), 14)

    /**
     * The view is stored wrapped, so target is a TextViewWrapper and not the TextView itself.
     */
    constructor(view: TextView) : this(TextViewWrapper(view), 2)

    /**
     * No secondary constructor sets kind 6, so a ResourceLoader needs the primary constructor with
     * a Resources target; every other kind returns a UriLoader built around this instance.
     */
    override fun build(registry: LoaderRegistry): Loader {
        when (kind) {
            6 -> return ResourceLoader(
                target as Resources,
                registry.build(Uri::class.java, ParcelFileDescriptor::class.java),
            )

            else -> return UriLoader(this)
        }
    }

    /**
     * The accessors a, b, c, d, f, h and k each read one metric straight from the Layout target
     * with no range check, so line indexes from 0 until d() are expected.
     */
    override fun a(i: Int): Int {
        return (target as Layout).getLineTop(i)
    }

    /**
     * Wraps the call in retrofit2.h_2, registers a TaggedCallback of kind 24 around that wrapper
     * on the call, then returns the wrapper at once; results reach it later through the callback.
     */
    override fun adapt(call: Call): Any {
        val adapted = retrofit2.h_2(call)
        call.A(TaggedCallback(adapted, 24))
        return adapted
    }

    /**
     * Only i1, used as the character offset for getPrimaryHorizontal, affects the result.
     */
    override fun b(i: Int, i1: Int): Float {
        return (target as Layout).getPrimaryHorizontal(i1)
    }

    override fun c(i: Int): Int {
        return (target as Layout).getLineStart(i)
    }

    /**
     * clear, get, remove, size and trimToSize make the strong cache hold nothing: get misses,
     * remove reports false and size is 0, while set forwards straight to the WeakCache target.
     */
    override fun clear() {
    }

    override fun d(): Int {
        return (target as Layout).lineCount
    }

    // Opaque color of the foreground span that covers the most characters.
    override fun e(): Int? {
        val layout = target as Layout
        if (layout.text !is Spanned) {
            return null
        }
        // Starting at Int.MIN_VALUE lets the first valid span win even with length 0; a later span
        // replaces it only when strictly longer, so ties keep the earlier span. Example: spans of
        // length 3 and 5 give the color of the 5-long one.
        var longestSpan = Int.MIN_VALUE
        var dominantColor: Int? = null
        val spans = (layout.text as Spanned).getSpans(
            0, layout.text.length, ForegroundColorSpan::class.java
        )
        for (foregroundColorSpan in spans) {
            val spanStart = (layout.text as Spanned).getSpanStart(foregroundColorSpan)
            val spanEnd: Int = (layout.text as Spanned).getSpanEnd(foregroundColorSpan)
            // getSpanStart and getSpanEnd return -1 for a span not attached to the text, so such
            // spans are skipped.
            if (spanStart != -1) {
                if (spanEnd != -1) {
                    val spanLength = spanEnd - spanStart
                    if (spanLength > longestSpan) {
                        dominantColor = foregroundColorSpan.foregroundColor
                        longestSpan = spanLength
                    }
                }
            }
        }
        val color = dominantColor
        if (color != null) {
            // Setting the top byte gives full alpha, for example 0x00112233 becomes 0xFF112233;
            // null is returned when no foreground span was found.
            return color or -0x1000000
        }
        return null
    }

    override fun f(i: Int): Int {
        return (target as Layout).getLineVisibleEnd(i)
    }

    /**
     * Parses the inbox list JSON and completes the deferred in AppScopes.scope with mapped
     * InboxItem values. When the context is gone, the response is empty, parsing fails or no inbox
     * handler is set, the deferred is left as it was and the scope is not cleared.
     */
    override fun onResponse(i: Int, response: String?) {
        var arrayList: ArrayList<InboxMessageListItem>?
        val contextRef = target as WeakReference<*>
        val context = contextRef.get() as Context?
        Logger2.debug("InboxListResponseHandler", "Caught response: " + response)
        if (context != null && !TextUtils.isEmpty(response)) {
            try {
                // A JSON object without a result array still yields an empty list, which later
                // completes the deferred with an empty array.
                val result = JSONObject(response!!)
                Logger2.d("c", result.toString())
                arrayList = ArrayList()
                val resultArray = result.optJSONArray("result")
                if (resultArray != null) {
                    val length = resultArray.length()
                    for (i2 in 0..<length) {
                        // Entries for which parseInboxItem returns null are dropped, so the list
                        // can be shorter than the JSON array.
                        val item = PushUtils.parseInboxItem(resultArray.getJSONObject(i2), contextRef)
                        if (item != null) {
                            arrayList.add(item)
                        }
                    }
                }
            } catch (e: JSONException) {
                Logger2.d("c", e.toString())
                // A parse error, including a NullPointerException from a malformed item, makes the
                // list null, which skips all completion below.
                arrayList = null
            } catch (e2: NullPointerException) {
                Logger2.d("c", e2.toString())
                arrayList = null
            }
            if (arrayList != null) {
                // Completion happens only while an inbox handler is registered on the
                // PushNotificationManager instance.
                if (PushNotificationManager.instance.inboxHandler != null) {
                    val arr: Array<InboxItem>
                    try {
                        val collectionSizeOrDefault: Int =
                            kotlin.collections.A_2.o(
                                arrayList, 10
                            )
                        val inboxItems =
                            ArrayList<InboxItem>(collectionSizeOrDefault)
                        for (item in arrayList) {
                            val identifier: String = item.identifier.toString()
                            val title: String = item.message.title
                            val text: String = item.message.text
                            val icon: String? = item.message.icon
                            // Timestamps arrive in seconds and are stored in milliseconds.
                            val createdAt: Long = item.createTimestamp * 1000L
                            var expiresAt: Long? = null
                            val expirationTimestamp = item.expirationTimestamp
                            if (expirationTimestamp != null) {
                                // An absent expiration stays null instead of 0; a value of 90
                                // seconds becomes 90000 ms.
                                expiresAt = expirationTimestamp.toLong() * 1000L
                            }
                            val isOpened: Boolean = item.isOpened
                            val isClicked: Boolean = item.isClicked
                            val message: Message = item.message
                            val url: String? = message.url
                            val deeplink: String? = message.deeplink
                            val data: Map<String, String> = message.data
                            inboxItems.add(
                                InboxItem(
                                    identifier,
                                    title,
                                    text,
                                    icon,
                                    createdAt,
                                    expiresAt,
                                    isOpened,
                                    isClicked,
                                    url,
                                    deeplink,
                                    data
                                )
                            )
                        }
                        arr = inboxItems.toTypedArray()
                    } catch (e3: Exception) {
                        // Any mapping failure completes the deferred with an IllegalStateException
                        // carrying the original message and clears the scope, then returns before
                        // the success path.
                        val completableDeferred = AppScopes.scope
                        if (completableDeferred != null) {
                            val e4 = IllegalStateException(
                                "Error mapping inbox items: " + e3.message
                            )
                            completableDeferred.completeExceptionally(e4)
                        }
                        AppScopes.scope = null
                        return
                    }
                    val completableDeferred2 = AppScopes.scope
                    if (completableDeferred2 != null) {
                        completableDeferred2.complete(arr)
                    }
                    // Clearing the scope after completion means a later response or error finds no
                    // deferred to complete.
                    AppScopes.scope = null
                }
            }
        }
    }

    override val size: Long
        get() = 0L

    override fun h(i: Int): Int {
        return (target as Layout).getEllipsisCount(i)
    }

    override fun buildFetcher(uri: Uri): Fetcher {
        return ContentFetcher(
            target as ContentResolver, uri, 0
        )
    }

    /**
     * Forwards the received list unchanged to the TagStore target.
     */
    override fun onListReceived(list: List<*>) {
        (target as TagStore).setTags(list)
    }

    override fun k(i: Int): Int {
        return (target as Layout).getLineBottom(i)
    }

    /**
     * Reports failure by completing the deferred with a generic IllegalStateException; response is
     * only logged and error is not passed on. Without a registered inbox handler the scope is left
     * untouched.
     */
    override fun onError(i: Int, response: String?, error: Throwable?) {
        Logger2.debug("InboxListResponseHandler", "GetInboxList request failed : " + response)
        if (PushNotificationManager.instance.inboxHandler != null) {
            val completableDeferred = AppScopes.scope
            if (completableDeferred != null) {
                completableDeferred.completeExceptionally(
                    IllegalStateException("Failed to retrieve inbox list")
                )
            }
            AppScopes.scope = null
        }
    }

    override fun remove(key: MemoryKey): Boolean {
        return false
    }

    override fun get(key: MemoryKey): MemoryValue? {
        return null
    }

    // Low 6 bits carry a tag; tags from 16 upwards are shifted by one.
    fun readPackedLong(): Long {
        // Example: 0x50 has tag 16, so the result is 0x40 or 17, which is 0x51; 0x4F has tag 15
        // and is returned unchanged. Bits above the low 6 are kept as read.
        val readLong = (target as Parcel).readLong()
        val tag = 0x3fL and readLong
        return if (tag >= 16L) (readLong and 0x3fL.inv()) or (tag + 1L) else readLong
    }

    // Keeps the status guard view in step with the top inset of the decor content.
    override fun onApplyWindowInsets(view: View, insets: C0_2): C0_2 {
        // The top inset is kept so the end can tell whether it was changed and new insets must be
        // built.
        val originalTop = insets.d()
        // target must be an androidx.appcompat.app.a_2; its fields are read and updated in place.
        val delegate = this.target as androidx.appcompat.app.a_2
        val context = delegate.k_3
        var compatWindowInsets =
            insets.d()
        var showGuard: Boolean
        // Without a view v that has margin layout params, no margins change and the guard ends
        // hidden.
        if (delegate.v != null && delegate.v.getLayoutParams() is ViewGroup.MarginLayoutParams) {
            val layoutParams =
                delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            var changed: Boolean
            if (delegate.v.isShown) {
                // K0 and e1 are allocated together once and reused on later passes.
                if (delegate.K0 == null) {
                    delegate.K0 = Rect()
                    delegate.e1 = Rect()
                }
                val rect = delegate.K0
                val localRect = delegate.e1
                // By Rect.set's parameter order, insets b, d, c and a fill left, top, right and
                // bottom.
                rect.set(
                    insets.b(), insets.d(), insets.c(), insets.a()
                )
                E1_2.a(delegate.A, rect, localRect)
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val viewGroup: ViewGroup = delegate.A
                val rootInsets =
                    androidx.core.view.P.a(
                        viewGroup
                    )
                // The guard's side margins come from the root insets of A, or 0 when none are
                // available.
                val guardLeft =
                    if (rootInsets == null) 0 else (rootInsets.b())
                val guardRight =
                    if (rootInsets == null) 0 else (rootInsets.c())
                // Margins are written only when one differs, and changed records that so
                // setLayoutParams runs once at the end instead of on every pass.
                if (layoutParams.topMargin != top || layoutParams.leftMargin != left || layoutParams.rightMargin != right) {
                    changed = true
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                } else {
                    changed = false
                }
                // The guard is created once, hidden, as wide as its parent (-1 is MATCH_PARENT)
                // and as tall as the new top margin; later passes only resize it.
                if (top > 0 && delegate.C == null) {
                    delegate.C = View(context)
                    delegate.C.setVisibility(View.GONE)
                    val guardParams =
                        FrameLayout.LayoutParams(
                            -1, layoutParams.topMargin, 51
                        )
                    guardParams.leftMargin = guardLeft
                    guardParams.rightMargin = guardRight
                    delegate.A.addView(
                        delegate.C, -1, guardParams
                    )
                } else {
                    val existingGuard = delegate.C
                    if (existingGuard != null) {
                        val existingParams =
                            existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        // The existing guard's params are reset only on a real change, which
                        // avoids needless layout requests.
                        if (existingParams.height != layoutParams.topMargin || existingParams.leftMargin != guardLeft || existingParams.rightMargin != guardRight) {
                            existingParams.height = layoutParams.topMargin
                            existingParams.leftMargin = guardLeft
                            existingParams.rightMargin = guardRight
                            delegate.C.setLayoutParams(existingParams)
                        }
                    }
                }
                // The guard counts as shown whenever it exists while v is visible, even when its
                // height is 0.
                showGuard = delegate.C != null
                // The background is chosen only while the guard is not yet visible, picking one of
                // two colors by a bit of the window's system UI visibility.
                if (showGuard && delegate.C.getVisibility() != 0) {
                    val guard = delegate.C
                    guard.setBackgroundColor(
                        if (((guard.getWindowSystemUiVisibility() and 8192) != 0)
                        ) ColorCompat.getColor(
                            context, 2131099667
                        ) else ColorCompat.getColor(
                            context, 2131099666
                        )
                    )
                }
                // Unless H is set, a shown guard consumes the top inset, so the insets passed on
                // carry 0 there.
                if (!delegate.H && showGuard) {
                    compatWindowInsets = 0
                }
            } else {
                showGuard = false
                // With v hidden only the top margin is reset; left and right margins keep their
                // last values.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0
                    changed = true
                } else {
                    changed = false
                }
            }
            if (changed) {
                delegate.v.setLayoutParams(layoutParams)
            }
        } else {
            showGuard = false
        }
        val statusGuard = delegate.C
        if (statusGuard != null) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            statusGuard.setVisibility(if (showGuard) 0 else 8)
        }
        // New insets are built only when the top value changed; otherwise the original object is
        // passed through.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != compatWindowInsets) {
                insets.f(insets.b(), compatWindowInsets, insets.c(), insets.a())
            } else insets
        )
    }

    /**
     * target must be an androidx.camera.video.g_2; checkState throws IllegalStateException when q
     * is null, before i runs, and the first argument to i depends on whether C is null.
     */
    override fun onFailure(throwable: Throwable) {
        val recorder = this.target as androidx.camera.video.g_2
        com.google.common.base.Preconditions.checkState(
            recorder.q != null, "In-progress recording shouldn't be null"
        )
        recorder.q.javaClass
        throwable.toString()
        Logger.isDebugEnabled("Recorder")
        recorder.i(if (recorder.C == null) 8 else 6, throwable)
    }

    override fun onSuccess(result: Any?) {
        Logger.isDebugEnabled("Recorder")
        val recorder = this.target as androidx.camera.video.g_2
        recorder.i(recorder.T, recorder.U)
    }

    // The leading byte selects the unit type; the float value follows unless the unit is unspecified.
    fun readUnitValue(): Long {
        val parcel = target as Parcel
        return when (parcel.readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }.let {
            if (UnitType.isSame(it, 0L)) {
                UnitValue.UNSPECIFIED
            } else CaptureRequestHelper.packFloatWithTag(parcel.readFloat(), it)
        }
    }

    override fun trimToSize(size: Long) {
    }

    // Collects at most 100 frames and returns them in reverse order.
    fun buildStackFrames(
        array: Array<out StackTraceElement?>?,
        includeSentryFrames: Boolean
    ): ArrayList<io.sentry.protocol.v_2>? {
        // Null or empty input gives null, but an array holding only null entries gives an empty
        // list.
        if (array == null || array.isEmpty()) {
            return null
        }
        val arrayList = ArrayList<io.sentry.protocol.v_2>()
        for (stackTraceElement in array) {
            if (stackTraceElement != null) {
                val className = stackTraceElement.className
                // Frames under io.sentry. are kept only when includeSentryFrames is set, except
                // those under io.sentry.samples. and io.sentry.mobile., which are kept either way.
                if (includeSentryFrames || !className.startsWith("io.sentry.") || className.startsWith("io.sentry.samples.") || className.startsWith(
                        "io.sentry.mobile."
                    )
                ) {
                    val frame = io.sentry.protocol.v_2()
                    // h stays null when isInApp finds no matching include or exclude prefix.
                    frame.h = this.isInApp(className)
                    frame.c = className
                    frame.b = stackTraceElement.methodName
                    frame.a = stackTraceElement.fileName
                    val lineNumber: Int = stackTraceElement.lineNumber
                    // Negative line numbers mean the position is unknown or native, and they leave
                    // d unset.
                    if (lineNumber >= 0) {
                        frame.d = lineNumber
                    }
                    frame.j = stackTraceElement.isNativeMethod
                    arrayList.add(frame)
                    // The limit counts kept frames only; with 150 kept frames, the first 100 in
                    // array order are returned.
                    if (arrayList.size >= 100) {
                        break
                    }
                }
            }
        }
        // Reversing puts the last kept frame first, so frames x, y, z come back as z, y, x.
        java.util.Collections.reverse(arrayList)
        return arrayList
    }

    /**
     * target must be a java.lang.reflect.Type.
     */
    override fun responseType(): Type {
        return target as Type
    }

    /**
     * A null or empty name counts as in-app before options is read; an include prefix wins over
     * any exclude, and a name matching neither gives null. options must be non-null and neither
     * list may hold null entries. Example: with include org.example.app and exclude org.example,
     * org.example.app.Main is true and org.example.Other is false.
     */
    fun isInApp(className: String?): Boolean? {
        val options: SentryOptions? = this.target as SentryOptions?
        if (className == null || className.isEmpty()) {
            return true
        }
        val it: Iterator<String?> = options!!.inAppIncludes.iterator()
        while (it.hasNext()) {

            if (className.startsWith(it.next()!!)) {
                return true
            }
        }
        val it2: Iterator<String?> = options.inAppExcludes.iterator()

        while (it2.hasNext()) {
            if (className.startsWith(it2.next()!!)) {
                return false
            }
        }
        return null
    }

    /**
     * Builds coil options from the request, changing only the bitmap config and allowRgb565
     * extras; the other fields are copied from imageSource, and the fifth argument is null.
     */
    fun buildImageRequest(imageSource: ImageRequest, size: SizePair): ConfigContext {
        val context: Context = imageSource.context
        val scale: Scale = imageSource.scale
        val precision: Precision = imageSource.precision
        val fileSystem: FileSystem = imageSource.fileSystem
        val memoryPolicy: CachePolicy = imageSource.memoryCachePolicy
        val diskPolicy: CachePolicy = imageSource.diskCachePolicy
        val networkPolicy: CachePolicy = imageSource.networkCachePolicy
        val bitmapConfigKey = ImageRequestKeys.bitmapConfig
        var config = coil3.r_2.d(imageSource, bitmapConfigKey) as Bitmap.Config?
        val allowRgb565Key = ImageRequestKeys.allowRgb565
        val requestedRgb565 =
            coil3.r_2.d(
                imageSource, allowRgb565Key
            ) as Boolean
        val transformationsKey = ImageRequestKeys.transformations
        val transformations =
            coil3.r_2.d(imageSource, transformationsKey) as List<*>
        // 0 when the requested config does not suit the transformations or hardware rules
        val validForTransformations = if (transformations.isEmpty() || kotlin.collections.v_2.y(
                coil3.util.i_2.a,
                coil3.r_2.d(
                    imageSource, bitmapConfigKey
                ) as Bitmap.Config?
            )
        ) 1 else 0
        // The requested config is rejected when it is HARDWARE and hardware bitmaps are not
        // allowed.
        val validForHardware = if ((
                coil3.r_2.d(
                    imageSource, bitmapConfigKey
                ) as Bitmap.Config?
            ) == Bitmap.Config.HARDWARE && (
                coil3.r_2.d(
                    imageSource, bitmapConfigKey
                ) as Bitmap.Config?
            ) == Bitmap.Config.HARDWARE && !(coil3.r_2.d(
                imageSource, ImageRequestKeys.allowHardware
            ) as Boolean)
        ) 0 else 1
        // Either rejection forces ARGB_8888; a HARDWARE request with allowHardware false becomes
        // ARGB_8888, and that value is then written into the extras map.
        if (validForTransformations == 0 || validForHardware == 0) {
            config = Bitmap.Config.ARGB_8888
        }
        val transformations2 =
            coil3.r_2.d(
                imageSource, transformationsKey
            ) as List<*>
        // RGB565 stays allowed only when requested, no transformations are set and the config is
        // not ALPHA_8, so any transformation turns a requested true into false.
        val allowRgb565 = requestedRgb565 && transformations2.isEmpty() && config != Bitmap.Config.ALPHA_8
        // A mutable map is built from the default and request extras; only keys whose values now
        // differ from the request are rewritten below.
        val mutableMap: MutableMap<coil3.n_2<*>?, Any?> =
            kotlin.collections.M_2.p(
                kotlin.collections.M_2.j(
                    imageSource.defaults.extras.a,
                    imageSource.extras.a
                )
            )
        // A null config removes the key instead of storing null.
        if (config != coil3.r_2.d(imageSource, bitmapConfigKey) as Bitmap.Config?) {
            if (config != null) {
                mutableMap.put(bitmapConfigKey, config)
            } else {
                mutableMap.remove(bitmapConfigKey)
            }
        }
        if (allowRgb565 != (coil3.r_2.d(
                imageSource, allowRgb565Key
            ) as Boolean)
        ) {
            mutableMap.put(
                allowRgb565Key, allowRgb565
            )
        }
        return ConfigContext(
            context, size, scale, precision, null, fileSystem, memoryPolicy, diskPolicy, networkPolicy, coil3.o_2(
                org.slf4j.helpers.c_2.Q(
                    mutableMap as MutableMap<coil3.n_2<Any?>, Any?>
                )
            )
        )
    }

    override fun toString(): String {
        when (kind) {
            // kind 15 adds the target, cast to a nullable HostFragment, to the default text, so a
            // null target prints as null.
            15 -> return super.toString() + "{fragment=" + (target as HostFragment?) + "}"
            else -> return super.toString()
        }
    }

    override fun set(key: MemoryKey, image: coil3.Image, extras: Map<*, *>, size: Long) {
        (target as WeakCache).set(key, image, extras, size)
    }
}
