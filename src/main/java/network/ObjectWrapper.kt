/*
 * Wraps one object in target and exposes it through several unrelated interfaces. Each method
 * casts target to the type it needs, so a method works only on an instance built with a matching
 * target. Typed secondary constructors pair each argument with a fixed kind, and the kind-only
 * constructor takes its target from defaultTarget. Path methods unpack floats packed into Long
 * values; camera methods forward to a CaptureSession and wrap returned images; reflection methods
 * build property or function objects for a DeclarationContainer; state methods run a retry loop on
 * a MutableStateFlow. The companion holds a lazily built shared instance and helpers.
 */
package network

import androidx.compose.foundation.lazy.LazyListState
import A.DeviceQuirkHolder

import A5.AppInfo
import A5.ContextInfo
import A5.DeviceInfo
import A5.SessionInfo
import A5.Timestamp
import A5.UserInfo

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

import androidx.sqlite.db.SupportSQLiteOpenHelper

import Cc.DeclarationContainer
import Cc.FunctionImpl
import Cc.MutableProperty0Impl
import Cc.MutableProperty1Impl
import Cc.MutableProperty2Impl
import Cc.Property0Impl
import Cc.Property1Impl
import Cc.Property2Impl

import D.CallbackDispatcher

import E.CameraImage
import E.CaptureSession
import E.ImageWrapper

import Ic.DescriptorVisitor
import Ic.FunctionDescriptor

import Jb.DefinitionQueues

import K9.FooterParser

import Lc.ConstructorDescriptor
import Lc.PropertyDescriptor
import Lc.PropertyGetterDescriptor
import Lc.PropertySetterDescriptor

import N.DelegatingFuture

import O.ImageInfoHolder

import X.ImageTagInfo

import android.content.ClipData
import android.content.Context
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.ContentInfo
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillManager

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.impl.V0_2
import androidx.camera.core.impl.ImageReaderProxy
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.o_2
import androidx.compose.animation.core.p_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.lazy.s_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.u_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.f_2
import androidx.datastore.core.A_2
import androidx.datastore.core.B_2
import androidx.datastore.core.t_2
import androidx.datastore.core.v_2

import coil.compose.AsyncImagePainter
import coil.compose.AsyncImagePainter.State.Loading

import com.datadog.android.DatadogSite
import com.datadog.android.api.context.DeviceType
import com.datadog.android.core.internal.d_2
import com.datadog.android.privacy.TrackingConsent
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent

import app.support.util.AppsflyerDeepLinkResult

import id.MetadataVersion

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import je.EventBus

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import kotlinx.coroutines.flow.MutableStateFlow

import ld.ClassIdFactoryCompanion

import okhttp3.OkHttpClient

import q3.ImageTarget

/**
 * Holds a single [target]; [kind] tells which of the implemented roles the instance plays.
 */
open class ObjectWrapper(var target: Any?, val kind: Int) : DescriptorVisitor, ImageReaderProxy, CallbackToFutureAdapter.Resolver<Any?>, p_2, f_2,
    SQLiteDriver, ImageTarget, com.datadog.android.core.internal.a_2 {
    /**
     * Each typed constructor fixes the kind for its argument, for example kind 3 for the
     * DeclarationContainer that createPropertyAccessor and encodeValue cast target to.
     */
    constructor(okHttpClient: OkHttpClient) : this(okHttpClient, 14)

    constructor(translators: List<*>) : this(translators, 5)

    constructor(eventMetaDeserializer: com.datadog.android.rum.internal.domain.event.i_2) : this(eventMetaDeserializer, 29)

    constructor(coreFeature: d_2) : this(coreFeature, 28)

    constructor(container: DeclarationContainer) : this(container, 3)

    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, 25)

    /**
     * The stream is wrapped here because readLine casts target to BufferedInputStream, and a bare
     * InputStream would fail that cast.
     */
    constructor(stream: InputStream) : this(BufferedInputStream(stream), 15)

    constructor(classLoader: ClassLoader) : this(classLoader, 10)

    /**
     * The kind alone decides the target, through defaultTarget.
     */
    constructor(kind: Int) : this(defaultTarget(kind), kind)

    constructor(info: ContentInfo) : this(info, 23)

    /**
     * The spec array built here is what get(i) indexes into.
     */
    constructor(initialValue: Float, targetValue: Float, timeSequence: o_2) :
        this(createAnimations(initialValue, targetValue, timeSequence), 17)

    /**
     * Reads a single text line from the stream, dropping '\r'. Returns null when the stream has ended
     * before any character was read.
     */
    @Throws(IOException::class)
    fun readLine(): String? {
        val line = StringBuilder()
        var c: Int
        // Stops at end of stream or at '\n'. The newline is consumed but not kept, and each other
        // byte becomes one char by its numeric value, so multi-byte UTF-8 text is not decoded.
        while (!((target as BufferedInputStream).read().also { c = it } == -1 || c == '\n'.code)) {
            if (c != '\r'.code) {
                line.append(c.toChar())
            }
        }

        // A last line with no '\n' is still returned. For example, the bytes "ab\r\n" give "ab", a
        // bare "\n" gives "", and only an empty read at end of stream gives null.
        if (c == -1 && line.isEmpty()) return null

        return line.toString()
    }

    // [point] packs x in its high and y in its low 32 bits.
    open fun transformRotate(radians: Float, point: Long) {
        val underlyingPath: u_2 = (target as EventBus).getPath()
        // intBitsToFloat reinterprets each 32-bit half as float bits rather than converting it as
        // an integer. For example, point 0x3F80000040000000 gives x = 1.0 and y = 2.0.
        val x = java.lang.Float.intBitsToFloat((point shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((point and 0xffffffffL).toInt())
        // n(radians) sits between f(x, y) and f(-x, -y), two calls on the same path with opposite
        // signs.
        underlyingPath.f(x, y)
        underlyingPath.n(radians)
        underlyingPath.f(-x, -y)
    }

    /**
     * Unpacks point the same way as transformRotate and places a(sx, sy) between f(x, y) and f(-x,
     * -y).
     */
    open fun transformScale(sx: Float, sy: Float, point: Long) {
        val underlyingPath: u_2 = (target as EventBus).getPath()
        val x = java.lang.Float.intBitsToFloat((point shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((point and 0xffffffffL).toInt())
        underlyingPath.f(x, y)
        underlyingPath.a(sx, sy)
        underlyingPath.f(-x, -y)
    }

    open fun translatePath(x: Float, y: Float) {
        val underlyingPath: u_2 = (target as EventBus).getPath()
        underlyingPath.f(x, y)
    }

    /**
     * Moves the flow to [newState] unless the current state is a t_2 state or already has a version
     * of at least that of [newState].
     */
    open fun updateState(newState: A_2) {
        val transform = target as MutableStateFlow
        // The loop repeats while transform.j(oldState, updated) returns false, and each pass
        // rereads value, so a change made in between is judged afresh.
        do {
            val oldState = transform.value
            val value = oldState as A_2
            // v_2 and B_2.b are replaced outright. For a c_2, newState replaces it only with a
            // strictly larger a: a = 3 over 2 replaces it, while 2 over 3 or 3 over 3 keeps it. A
            // t_2 is kept, and any other subtype throws.
            val updated: A_2 = if (value is v_2 || value == B_2.b) {
                newState
            } else when (value) {
                is androidx.datastore.core.c_2 -> if (newState.a > value.a) newState else value
                is t_2 -> value
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!transform.j(oldState, updated))
    }

    /**
     * A missing feature gives an empty map. Otherwise toMap returns a new map, so callers get a
     * copy rather than the LinkedHashMap stored by m.
     */
    override fun a(feature: String): Map<String, Any?> {
        val featureContext = (target as d_2).I.get(feature) ?: return emptyMap()

        return featureContext.toMap()
    }

    /**
     * l, h, getSource and p all read the ContentInfo that the kind 23 constructor stores.
     */
    override fun l(): ClipData {
        return (target as ContentInfo).getClip()
    }

    /**
     * Constructors, getters and setters all go through encodeValue, so each yields a FunctionImpl
     * for the same container.
     */
    override fun encodeElement(element: ConstructorDescriptor, o: Any?): Any? {
        return encodeValue(element, o)
    }

    fun notifyAutofillVisibility(view: View, id: Int, enabled: Boolean) {
        (target as AutofillManager).notifyViewVisibilityChanged(view, id, enabled)
    }

    override fun h(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSurface(): Surface {
        return (target as CaptureSession).getSurface()
    }

    /**
     * A null from the session stays null; any other image is wrapped by wrapImageProxy.
     */
    override fun acquireLatestImage(): CameraImage? {
        return wrapImageProxy((target as CaptureSession).acquireLatestImage())
    }

    override fun getSource(): Int {
        return (target as ContentInfo).getSource()
    }

    override fun createPropertyAccessor(descriptor: PropertyDescriptor, o: Any?): Any {
        // o must be Unit; any other value throws ClassCastException.
        o as Unit
        val owner: DeclarationContainer = target as DeclarationContainer
        // Counts the dispatch and extension receivers, giving 0 to 2. isVar picks the mutable
        // family and the count picks the arity, so a var with only a dispatch receiver becomes
        // MutableProperty1Impl.
        val receivers: Int =
            (if (descriptor.dispatchReceiver != null) 1 else 0) + (if (descriptor.extensionReceiver != null) 1 else 0)

        if (descriptor.isVar) {
            return if (receivers == 0) {
                MutableProperty0Impl(owner, descriptor)
            } else if (receivers == 1) {
                MutableProperty1Impl(owner, descriptor)
            } else if (receivers == 2) {
                MutableProperty2Impl(owner, descriptor)
            } else {
                throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            return if (receivers == 0) {
                Property0Impl(owner, descriptor)
            } else if (receivers == 1) {
                Property1Impl(owner, descriptor)
            } else if (receivers == 2) {
                Property2Impl(owner, descriptor)
            } else {
                throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }

    override fun setLoadingDrawable(drawable: Drawable?) {
        val asyncImagePainter: AsyncImagePainter = target as AsyncImagePainter
        // A null drawable gives Loading(null); otherwise the drawable first goes through the
        // painter's a.
        asyncImagePainter.b(Loading(if (drawable != null) asyncImagePainter.a(drawable) else null))
    }

    override fun m(feature: String, context: LinkedHashMap<String, Any?>) {
        (target as d_2).I.put(feature, context)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future: DelegatingFuture = target as DelegatingFuture
        // A second call on the same future throws IllegalStateException, so each DelegatingFuture
        // accepts one completer.
        com.google.common.base.Preconditions.checkState(
            future.completer == null,
            "The result can only set once!"
        )
        future.completer = completer
        // The returned string is only a label built from the future's toString.
        return "FutureChain[$future]"
    }

    override fun getContext(): ContextInfo {
        val sdkCore: d_2 = target as d_2

        val site: DatadogSite = sdkCore.A
        val serviceName: String = sdkCore.n
        val env: String = sdkCore.q
        val version: String = sdkCore.u

        val sdkVersion: String = sdkCore.p.version
        val source: String = sdkCore.v
        val service: String = sdkCore.s
        val variant: String = sdkCore.r

        val timeProvider: com.datadog.android.core.internal.time.b_2 = sdkCore.h
        // The two provider readings are millisecond values. For example, g() = 1000 and e() = 1500
        // give a duration of 500, which is stored as 500000000 ns next to the raw 500.
        val start: Long = timeProvider.g()
        val stop: Long = timeProvider.e()
        val duration: Long = stop - start
        val timestamp: Timestamp = Timestamp(
            TimeUnit.MILLISECONDS.toNanos(start),
            TimeUnit.MILLISECONDS.toNanos(stop),
            TimeUnit.MILLISECONDS.toNanos(duration),
            duration
        )

        val info: AppInfo = AppInfo(sdkCore.t)

        val sessionInfo: SessionInfo = sdkCore.f.d()

        // A null H throws here instead of producing a ContextInfo without device data.
        val androidInfo = sdkCore.H
            ?: throw UninitializedPropertyAccessException("lateinit property androidInfoProvider has not been initialized")
        val deviceInfo: DeviceInfo = DeviceInfo(
            androidInfo.f(),
            androidInfo.d(),
            androidInfo.c(),
            androidInfo.deviceType,
            androidInfo.b(),
            androidInfo.osName,
            androidInfo.e(),
            androidInfo.osVersion,
            androidInfo.a()
        )
        val userInfo: UserInfo = sdkCore.j.g()
        val consent: TrackingConsent = sdkCore.i.j()
        val bundleWithTraces: String? = sdkCore.B

        // Each feature map is copied, so later puts through m do not change the maps in the
        // returned ContextInfo.
        val featuresContext = mutableMapOf<String, Map<String, Any?>>().apply {
            for (entry in sdkCore.I.entries) {
                put(entry.key, entry.value.toMap())
            }
        }
        return ContextInfo(
            site,
            serviceName,
            env,
            version,
            sdkVersion,
            source,
            variant,
            service,
            timestamp,
            info,
            sessionInfo,
            deviceInfo,
            userInfo,
            consent,
            bundleWithTraces,
            featuresContext
        )
    }

    override fun close() {
        (target as CaptureSession).close()
    }

    override fun d(): Int {
        return (target as CaptureSession).d()
    }

    /**
     * The session receives a CallbackDispatcher built from this wrapper and the listener, not the
     * listener itself.
     */
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        (target as CaptureSession).setOnImageAvailableListener(CallbackDispatcher(4, this, listener), executor)
    }

    override fun i(): Int {
        return (target as CaptureSession).i()
    }

    override fun getHeight(): Int {
        return (target as CaptureSession).getHeight()
    }

    override fun acquireNextImage(): CameraImage? {
        return wrapImageProxy((target as CaptureSession).acquireNextImage())
    }

    override fun clearOnImageAvailableListener() {
        (target as CaptureSession).clearOnImageAvailableListener()
    }

    override fun p(): Int {
        return (target as ContentInfo).getFlags()
    }

    override fun encodeDescriptor(descriptor: PropertyGetterDescriptor, o: Any?): Any? {
        return encodeValue(descriptor, o)
    }

    override fun encodeSetter(descriptor: PropertySetterDescriptor, o: Any?): Any? {
        return encodeValue(descriptor, o)
    }

    override fun encodeValue(descriptor: FunctionDescriptor, o: Any?): Any {
        // As in createPropertyAccessor, o must be Unit or the cast throws.
        o as Unit
        return FunctionImpl(
            this.target as DeclarationContainer,
            descriptor
        )
    }

    override fun get(i: Int): androidx.compose.animation.core.B_2 {
        // Valid only when target is the array from createAnimations. An i outside 0 until the
        // array size throws ArrayIndexOutOfBoundsException.
        return (target as Array<FloatSpringSpec>)[i]
    }

    override fun getWidth(): Int {
        return (target as CaptureSession).getWidth()
    }

    override fun openDatabase(fileName: String): SQLiteConnection {
        // Each call wraps the helper's writable database in a new connection object.
        val driver = androidx.room.driver.a_2((target as SupportSQLiteOpenHelper).getWritableDatabase())
        return driver
    }

    /**
     * Returns the current state held by the flow.
     */
    open fun getState(): A_2 {
        return (target as MutableStateFlow).value as A_2
    }

    fun readKotlinClass(classId: ClassIdFactoryCompanion, metadataVersion: MetadataVersion): coil.disk.i_2? {
        // Nested class names have dots replaced by '$', and the name is prefixed with the package
        // unless the package is the root. For example, package a.b and class Outer.Inner give
        // a.b.Outer$Inner.
        val fileName = classId.relativeClassName.name.asString.replace('.', '$')

        val fqName = classId.packageFqName

        val packagePath: String = if (!fqName.name.isRoot()) "$fqName.$fileName" else fileName
        val classLoader = target as ClassLoader

        // A null from loading or from readClass ends the method with null.
        val loadClass = com.fasterxml.uuid.a_2.I(packagePath, classLoader) ?: return null
        val readClassFile = AppsflyerDeepLinkResult.readClass(loadClass) ?: return null
        return coil.disk.i_2(readClassFile)
    }

    /**
     * Shrinks the size by the given insets; fails through S_2 when the result would be negative,
     * then translates the path by the left and top inset.
     */
    fun setRectBounds(l: Float, t: Float, r: Float, b: Float) {
        val underlyingPath: u_2 = (target as EventBus).getPath()
        // Width is the high float of getSize() minus the left and right insets, and height is the
        // low float minus the top and bottom insets. For example, 100 x 50 with l = 10, t = 5, r =
        // 20, b = 5 gives 70 x 40.
        val newSize: Float =
            java.lang.Float.intBitsToFloat(((target as EventBus).getSize() shr 32).toInt()) - (r + l)
        val newSize1: Float =
            java.lang.Float.intBitsToFloat(((target as EventBus).getSize() and 0xffffffffL).toInt()) - (b + t)

        // Repacks the height into the low 32 bits and the width into the high 32 bits, the layout
        // getSize uses, before the sign check reads them back.
        var newSize2: Long = (java.lang.Float.floatToRawIntBits(newSize1).toLong() and 0xffffffffL)
        newSize2 = newSize2 or (java.lang.Float.floatToRawIntBits(newSize).toLong() shl 32)

        val sizeWidth = java.lang.Float.intBitsToFloat((newSize2 shr 32).toInt())
        val sizeHeight = java.lang.Float.intBitsToFloat((newSize2 and 0xffffffffL).toInt())

        // The negated test also rejects NaN, because NaN >= 0 is false.
        if (!(sizeWidth >= 0.0f && sizeHeight >= 0.0f)) {
            androidx.compose.ui.graphics.S_2.a("Width and height must be greater than or equal to zero")
        }

        (target as EventBus).setSize(newSize2)
        // The path offset uses only the left and top insets.
        underlyingPath.f(l, t)
    }

    fun removeNodeFromQueue(definition: FooterParser) {
        // A null from queueFor skips the walk.
        val jobNode = (target as DefinitionQueues).queueFor(definition) as kotlinx.coroutines.internal.h_2?

        if (jobNode != null) {
            // Walks the list from the node after the head until it is back at the head.
            var nextNode = kotlinx.coroutines.internal.i_2.a.get(jobNode) as kotlinx.coroutines.internal.i_2
            while (nextNode != jobNode) {
                nextNode = nextNode.f()
            }
        }
    }

    override fun toString(): String {
        // Only kind 23 gets a custom form that wraps the ContentInfo's own text; other kinds use
        // the inherited toString.
        return when (kind) {
            23 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Volatile, so the unlocked first check in getInstance sees an instance that another
         * thread has fully published.
         */
        @Volatile
        var sharedInstance: ObjectWrapper? = null

        /**
         * Kinds 4, 6, 22 and 24 get fresh objects and 16 gets null. Kind 2 looks up the
         * ExtraCroppingQuirk, and every other kind looks up the
         * ExtraSupportedSurfaceCombinationsQuirk, either of which can be null.
         */
        private fun defaultTarget(kind: Int): Any? =
            when (kind) {
                4 -> HashSet<Any>()
                6 -> DefinitionQueues()
                22 -> Region()
                // The flow starts at B_2.b, a state that updateState always replaces with the new
                // state.
                24 -> MutableStateFlow(B_2.b)
                2 -> {
                    DeviceQuirkHolder.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                }

                16 -> null
                else -> {
                    DeviceQuirkHolder.quirks.get(
                        ExtraSupportedSurfaceCombinationsQuirk::class.java
                    ) as ExtraSupportedSurfaceCombinationsQuirk?
                }
            }

        /**
         * Double-checked locking means only the first caller that finds no instance builds one,
         * from private SharedPreferences with kind 0. Later calls return that instance and ignore
         * their context.
         */
        fun getInstance(context: Context): ObjectWrapper? {
            if (sharedInstance == null) {
                synchronized(ObjectWrapper::class.java) {
                    if (sharedInstance == null) {
                        val defaultInstance = ObjectWrapper(
                            context.getSharedPreferences(
                                "com.braintreepayments.api.SHARED_PREFERENCES",
                                Context.MODE_PRIVATE
                            ), 0
                        )

                        sharedInstance = defaultInstance
                    }
                }
            }
            return sharedInstance
        }

        /**
         * Creates one animation per index of [timeSequence].
         */
        private fun createAnimations(initialY: Float, finalY: Float, timeSequence: o_2): Array<FloatSpringSpec> {
            // timeSequence.b() sets the array length, and a(index) gives each spec its third
            // argument, so a length of 0 gives an empty array.
            return Array(timeSequence.b()) { index: Int ->
                FloatSpringSpec(initialY, finalY, timeSequence.a(index))
            }
        }

        fun wrapImageProxy(imageProxy: CameraImage?): ImageWrapper? {
            if (imageProxy == null) {
                return null
            }

            // Each wrapper gets the image's own width, height and timestamp, with the shared
            // V0_2.b and a null first tag argument.
            val imageInfo: V0_2 = V0_2.b

            val batchRenderer =
                ImageWrapper(
                    imageProxy,
                    Size(imageProxy.getWidth(), imageProxy.getHeight()),
                    ImageInfoHolder(
                        ImageTagInfo(
                            null,
                            imageInfo,
                            imageProxy.getImageInfo().getTimestamp()
                        )
                    )
                )
            return batchRenderer
        }

        // Reads the layout info inside a snapshot scope that is restored afterwards.
        fun createLazyItem(
            scope: ObjectWrapper,
            index: Int
        ): N_2 {
            val instance = scope.target as LazyListState
            val snapshot = androidx.compose.runtime.snapshots.h_2.a()
            val readObserver = snapshot?.e()
            val previous = androidx.compose.runtime.snapshots.h_2.b(snapshot)
            // The finally block runs h_2.e with previous and readObserver even when the value is
            // not an s_2 and the cast throws.
            val layoutInfo = try {
                (instance.f as MutableState<Any?>).value as s_2
            } finally {
                androidx.compose.runtime.snapshots.h_2.e(snapshot, previous, readObserver)
            }

            // index and layoutInfo are passed both directly and through
            // androidx.compose.foundation.m, together with layoutInfo.j and the state's d.
            return instance.p.a(index, layoutInfo.j, instance.d, androidx.compose.foundation.m(index, layoutInfo))
        }
    }
}
