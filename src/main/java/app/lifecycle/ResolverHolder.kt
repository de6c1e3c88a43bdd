/*
 * Packs several unrelated roles into one class: each constructor sets kind and fills the source,
 * target and first to fifth slots for one role, and each method casts those slots back to the
 * types its role expects, so calling it on an instance built for another role can fail at a cast.
 * The annotation role fills the argument map in target through the visit methods and turns it into
 * a result in visitEnd. The kind 1 role forms a parent chain that findId walks.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import android.util.Range
import android.util.Size
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.j_2

import annotations.AccountPlugin
import annotations.ArrayElementVisitor
import annotations.ContextHolder

import app.runner.SubmitContext

import binding.ViewBinding

import camera.RangeSpec

import coil.disk.i_2

import com.bumptech.glide.load.engine.b_2
import com.cylanix.formation.views.components.FDIcon
import com.cylanix.libs.permissions.location.JsonFormatter
import com.google.android.material.card.MaterialCardView

import config.VideoConfigUtil

import constants.ClassLiteral
import constants.ConstantValue
import constants.EnumValue
import constants.ErrorMessageValue
import constants.ResponseListener
import constants.ResponseValue
import constants.ValueFactory

import descriptors.Identified
import descriptors.Session

import encoder.VideoEncoderConfig

import com.bumptech.glide.load.engine.executor.GlideExecutor as JobExecutor

import extensions.ExtensionLoader

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import id.VersionRequirementTable

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import logging.CameraLog

import annotations.MetaAnnotations

import names.ClassIdFactoryCompanion
import names.PXStorageKey

import pools.ObjectPools

import providers.ContextValueProvider

import resolved.ResolvedAnnotation

import suppliers.GetDeviceMarkerUseCase

import values.IndexedValueProvider

import video.EncoderSpec

import visitors.AccountUser

class ResolverHolder : ViewBinding, ContextHolder, GetDeviceMarkerUseCase {
    // Selects which role this instance plays and how the slots below are read.
    val kind: Int

    /**
     * In the annotation role this holds the loader that createNestedContext, visitAnnotation and
     * visitValueArgument cast back.
     */
    var source: Any? = null

    /**
     * Mutable because the trackers made by the no-argument constructor write and clear an
     * activity's WeakReference here; in the annotation role it is the argument map.
     */
    var target: Any? = null

    val first: Any?

    val second: Any?

    val third: Any?

    val fourth: Any?

    val fifth: Any?

    constructor(
        source: Any?,
        target: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        kind: Int,
    ) {
        // Fills every slot as given with no checks; get expects a String in source and an
        // EncoderSpec in first.
        this.kind = kind
        this.source = source
        this.target = target
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 0 leaves source and target null; the trackers in second and fifth receive this
     * instance, so target follows the last resumed activity until that activity is destroyed.
     */
    constructor() {
        this.kind = 0
        this.first = ActivityCallback(0)
        this.second = ActivityTracker2(0, this)
        this.third = ActivityCallback(1)
        this.fourth = ActivityCallback(2)
        this.fifth = ActivityTracker2(1, this)
    }

    constructor(context: Context) {
        this.kind = 8
        // The cast throws if the application context is not an Application; each lazy slot builds
        // its value on first access.
        val applicationContext = context.applicationContext
        this.target = applicationContext
        this.source = applicationContext as Application
        this.first = lazy(IndexedValueProvider(5))
        this.second = lazy(ContextValueProvider(0, this))
        this.third = lazy(ContextValueProvider(1, this))
        this.fourth = lazy(ContextValueProvider(2, this))
        this.fifth = lazy(ContextValueProvider(3, this))
    }

    constructor(
        strings: NameResolver,
        types: i_2,
        versionRequirements: VersionRequirementTable,
        parent: ResolverHolder?,
        contextExtensions: List<*>,
    ) {
        // Each kind 1 level gets its own empty id map, and second links to the parent that findId
        // falls back to.
        this.kind = 1
        this.source = strings
        this.target = types
        this.first = versionRequirements
        this.second = parent
        this.third = contextExtensions
        this.fourth = LinkedHashMap<Int, Int>()
        this.fifth = ExtensionLoader.load()
    }

    constructor(
        root: MaterialCardView,
        card: MaterialCardView,
        layout: LinearLayout,
        icon: FDIcon,
        title: TextView,
        subtitle: TextView,
        label: TextView,
        action: TextView,
    ) {
        // getRoot returns source, the root card, for view-binding kinds 2 and 3.
        this.kind = 3
        this.source = root
        this.target = card
        this.first = icon
        this.second = title
        this.third = subtitle
        this.fourth = label
        this.fifth = action
    }

    constructor(
        root: MaterialCardView,
        card: MaterialCardView,
        input: EditText,
        container: LinearLayout,
        icon: FDIcon,
        layout: LinearLayout,
        title: TextView,
        subtitle: TextView,
        label: TextView,
    ) {
        this.kind = 2
        this.source = root
        this.target = card
        this.first = input
        this.second = container
        this.third = title
        this.fourth = subtitle
        this.fifth = label
    }

    constructor(
        loader: AccountPlugin,
        annotationClass: Session,
        annotationClassId: ClassIdFactoryCompanion,
        result: MutableList<Any?>,
        sourceElement: Identified,
    ) {
        // The loader is stored twice, as first for visitEnd and as source for the nested-visitor
        // methods; target starts as an empty argument map.
        this.kind = 6
        this.first = loader
        this.second = annotationClass
        this.third = annotationClassId
        this.fourth = result
        this.fifth = sourceElement
        this.source = loader
        this.target = HashMap<PXStorageKey?, ConstantValue<*>>()
    }

    constructor(
        diskExecutor: JobExecutor,
        sourceExecutor: JobExecutor,
        unlimitedExecutor: JobExecutor,
        animationExecutor: JobExecutor,
        jobListener: b_2,
        resourceListener: b_2,
    ) {
        this.kind = 5
        // The pool is set before the other slots, and its JsonFormatter already holds this
        // instance.
        this.fifth = ObjectPools.create(150, JsonFormatter(this, 2))
        this.source = diskExecutor
        this.target = sourceExecutor
        this.first = unlimitedExecutor
        this.second = animationExecutor
        this.third = jobListener
        this.fourth = resourceListener
    }

    // Looks the id up here first, then in the parent context.
    fun findId(id: Int): Int? {
        // Recursion makes the nearest level win: with this level {3 to 7} and parent {5 to 9},
        // findId(3) gives 7, findId(5) gives 9, findId(4) gives null.
        val mapped = (this.fourth as LinkedHashMap<Int, Int>)[id]
        if (mapped == null) {
            val parent = this.second as ResolverHolder?
            if (parent != null) {
                return parent.findId(id)
            }
            return null
        }
        return mapped
    }

    /**
     * Must run after all arguments are put, since it wraps the map as it stands into a
     * ResolvedAnnotation added to the list in fourth; nothing is added when loader.d is true for
     * either checked class id.
     */
    override fun visitEnd() {
        val loader = this.first as AccountPlugin
        val classId = this.third as ClassIdFactoryCompanion
        val arguments = this.target as HashMap<PXStorageKey?, ConstantValue<*>>
        var implicitContainer = false
        // A repeatable annotation whose container is itself implicit is not recorded.
        if (classId == MetaAnnotations.REPEATABLE) {
            // Any other shape of value argument leaves implicitContainer false.
            val container = arguments[PXStorageKey.of("value")] as? ResponseListener
            if (container != null) {
                val value = container.value as? ResponseValue
                if (value != null) {
                    implicitContainer = loader.d(value.literal.classId)
                }
            }
        }
        if (implicitContainer || loader.d(classId)) {
            return
        }
        val annotation = ResolvedAnnotation(
            (this.second as Session).toType(),
            arguments, this.fifth as Identified
        )
        (this.fourth as MutableList<Any?>).add(annotation)
    }

    /**
     * In a HashMap a repeated name replaces the earlier value, and a null name is its own key.
     */
    fun putArgument(parameterName: PXStorageKey?, value: ConstantValue<*>) {
        (this.target as HashMap<PXStorageKey?, ConstantValue<*>>).put(parameterName, value)
    }

    override fun visitEnumArgument(parameterName: PXStorageKey?, enumClassId: ClassIdFactoryCompanion, enumEntryName: PXStorageKey) {
        this.putArgument(parameterName, EnumValue(enumClassId, enumEntryName))
    }

    /**
     * The child shares this level's resolver, types, version table and extensions, with this as
     * parent; y() to x() pairs go only into the child's map, later keys overwriting earlier ones.
     */
    fun withTypeParameters(typeParameters: List<ProtoBuf.TypeParameter>): ResolverHolder {
        val result = ResolverHolder(
            this.source as NameResolver,
            this.target as i_2,
            this.first as VersionRequirementTable,
            this,
            this.third as List<*>,
        )
        for (parameter in typeParameters) {
            (result.fourth as LinkedHashMap<Any?, Any?>)[parameter.y()] = parameter.x()
        }
        return result
    }

    override fun createNestedContext(nestedClassName: PXStorageKey?): ArrayElementVisitor {
        return SubmitContext(this.source as AccountPlugin, nestedClassName, this)
    }

    /**
     * Frame rates come from the spec and the range in fifth; the bitrate is scaled from the
     * profile, the bit depth in fourth, the resolution and the encode rate; the data space from
     * the profile id and MIME type.
     */
    override fun get(): Any {
        val spec = this.first as EncoderSpec
        val frameRates = VideoConfigUtil.resolveFrameRates(spec, this.fifth as Range<Int>)
        CameraLog.isLoggable(3, "VidEncVdPrflRslvr")
        val bitrateRange = spec.bitrateRange
        CameraLog.isLoggable(3, "VidEncVdPrflRslvr")
        val profile = this.third as j_2
        val resolution = this.second as Size
        val bitrate = VideoConfigUtil.scaleBitrate(
            profile.c, (this.fourth as RangeSpec).bitDepth, profile.h, frameRates.encodeRate, profile.d,
            resolution.width, profile.e, resolution.height, profile.f, bitrateRange
        )
        val profileId = profile.g
        val mimeType = this.source as String
        val dataSpace = VideoConfigUtil.resolveDataSpace(profileId, mimeType)
        val builder = VideoEncoderConfig.builder()
        builder.mimeType = mimeType
        val inputTimebase = this.target as Timebase?
        if (inputTimebase == null) {
            throw NullPointerException("Null inputTimebase")
        }
        builder.inputTimebase = inputTimebase
        builder.resolution = resolution
        builder.bitrate = bitrate
        builder.captureFrameRate = frameRates.captureRate
        builder.encodeFrameRate = frameRates.encodeRate
        builder.profile = profileId
        builder.dataSpace = dataSpace
        return builder.build()
    }

    /**
     * Any kind other than 2 or 3 must hold a LinearLayout in source.
     */
    override fun getRoot(): View {
        return when (this.kind) {
            2 -> this.source as MaterialCardView
            3 -> this.source as MaterialCardView
            else -> this.source as LinearLayout
        }
    }

    /**
     * Nested values go into a fresh list through a visitor with no source element; the list, this
     * instance and the name reach the AccountUser.
     */
    override fun visitAnnotation(classId: ClassIdFactoryCompanion, parameterName: PXStorageKey?): ContextHolder {
        val result = ArrayList<Any?>()
        val loader = this.source as AccountPlugin
        val noSource = Identified.NO_SOURCE
        val visitor = loader.createArgumentVisitor(classId, noSource, result)
        return AccountUser(visitor, this, parameterName, result)
    }

    override fun visitPrimitiveArgument(parameterName: PXStorageKey?, value: ClassLiteral) {
        // The ResponseListener stored here is the type visitEnd looks for under the value
        // argument.
        this.putArgument(parameterName, ResponseListener(value))
    }

    override fun visitValueArgument(parameterName: PXStorageKey?, value: Any?) {
        var constant: ConstantValue<*>? = ValueFactory.create(value, (this.source as AccountPlugin).module)
        // A null from ValueFactory still leaves an entry, an ErrorMessageValue naming the
        // parameter.
        if (constant == null) {
            constant = ErrorMessageValue("Unsupported annotation argument: $parameterName")
        }

        this.putArgument(parameterName, constant)
    }
}
