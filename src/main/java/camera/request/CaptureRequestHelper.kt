/*
 * Gathers static helpers for several unrelated jobs: building Camera2 capture requests from a
 * capture configuration, keeping the most specific member of each overridable group, building
 * qualified class ids, and packing or checking longs that hold a float plus a type tag. Request
 * building runs in a fixed order: check the device, map the surfaces, create the builder, apply
 * template overrides, set frame rate, stabilization and JPEG values, then apply implementation
 * options, add targets and set the tag. Options applied later overwrite earlier values for the
 * same key. The helpers keep no shared state between calls.
 */
package camera.request

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.r_2
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.c_2
import checks.Requirements
import com.salesforce.android.smi.remote.internal.api.rest.a_2
import events.EventStream
import androidx.camera.camera2.interop.CaptureRequestOptions
import logging.CameraLog
import members.OverridableMember
import names.QualifiedClassId
import names.SimpleName
import names.StandardIds
import overriding.OverrideRules
import quirks.CaptureIntentOverrides
import sets.CompactSet
import textunit.PackedTextUnit
import textunit.TextUnitKind
import textunit.UnitChecks
import java.util.Collections
import java.util.Date
import java.util.LinkedList

/**
 * Subclasses supply clear and update; every other member sits in the companion, so callers reach
 * it without an instance.
 */
abstract class CaptureRequestHelper {
    abstract fun clear()

    abstract fun update(items: List<*>?)

    companion object {
        @JvmStatic
        fun <H> Collection<H>.selectMostSpecificInEachOverridableGroup(
            descriptorByHandle: (H) -> OverridableMember
        ): Collection<H> {
            // An empty or single-element collection is returned as is, not copied.
            if (size <= 1) {
                return this
            }
            // The loop ends only when the queue is empty, and only the extraction call is given
            // the queue, so that call has to take the handles of each group out of it.
            val queue = LinkedList(this)
            val result = CompactSet.create<H>()
            while (queue.isNotEmpty()) {
                val nextHandle = queue.first()
                val conflictedHandles = CompactSet.create<H>()
                val overridableGroup = OverrideRules.extractMembersOverridableInBothWays(
                    nextHandle,
                    queue,
                    descriptorByHandle
                ) { conflictedHandles.add(it) }
                // A lone member with no conflicts passes straight through, with no specificity
                // comparison.
                if (overridableGroup.size == 1 && conflictedHandles.isEmpty()) {
                    result.add(overridableGroup.single())
                    continue
                }
                val mostSpecific = OverrideRules.selectMostSpecific(overridableGroup, descriptorByHandle)
                val mostSpecificDescriptor = descriptorByHandle(mostSpecific)
                // Any group member that the chosen handle is not more specific than is kept as a
                // conflict, so an ambiguous group adds several handles to the result rather than
                // one.
                for (handle in overridableGroup) {
                    if (!OverrideRules.isMoreSpecific(mostSpecificDescriptor, descriptorByHandle(handle))) {
                        conflictedHandles.add(handle)
                    }
                }
                if (conflictedHandles.isNotEmpty()) {
                    result.addAll(conflictedHandles)
                }
                result.add(mostSpecific)
            }
            return result
        }

        // Hooks the stream's handler into a lifecycle-aware effect; the handler is rebuilt when the stream changes.
        @JvmStatic
        @Composable
        fun ObserveEventStream(eventStream: EventStream) {
            val onEvent = remember(eventStream) { a_2(eventStream, 10) }
            c_2.a(Unit, null, onEvent)
        }

        @JvmStatic
        fun annotationId(name: String): QualifiedClassId {
            val packageName = StandardIds.ANNOTATION_PACKAGE
            return QualifiedClassId(packageName, SimpleName.identifier(name))
        }

        @JvmStatic
        fun baseId(name: String): QualifiedClassId {
            val packageName = StandardIds.KOTLIN_PACKAGE
            return QualifiedClassId(packageName, SimpleName.identifier(name))
        }

        @JvmStatic
        fun collectionsId(name: String): QualifiedClassId {
            val packageName = StandardIds.COLLECTIONS_PACKAGE
            return QualifiedClassId(packageName, SimpleName.identifier(name))
        }

        // Keys become values and values become keys; if two keys share a value, the key of the
        // later entry wins.
        @JvmStatic
        fun invert(map: LinkedHashMap<*, *>): LinkedHashMap<Any?, Any?> {
            @Suppress("UNCHECKED_CAST")
            return map.entries.associate { (key, value) -> value to key } as LinkedHashMap<Any?, Any?>
        }

        @JvmStatic
        fun primitiveArrayId(name: SimpleName): QualifiedClassId {
            val array = StandardIds.ARRAY
            val packageName = array.packageName
            val arrayName = SimpleName.identifier(name.asString() + array.shortName().asString())
            return QualifiedClassId(packageName, arrayName)
        }

        @JvmStatic
        fun rangesId(name: String): QualifiedClassId {
            val packageName = StandardIds.RANGES_PACKAGE
            return QualifiedClassId(packageName, SimpleName.identifier(name))
        }

        @JvmStatic
        fun reflectId(name: String): QualifiedClassId {
            val packageName = StandardIds.REFLECT_PACKAGE
            return QualifiedClassId(packageName, SimpleName.identifier(name))
        }

        @JvmStatic
        fun unsignedId(classId: QualifiedClassId): QualifiedClassId {
            val packageName = StandardIds.KOTLIN_PACKAGE
            val unsignedName = SimpleName.identifier("U" + classId.shortName().asString())
            return QualifiedClassId(packageName, unsignedName)
        }

        @JvmStatic
        fun applyImplementationOptions(builder: CaptureRequest.Builder, config: Config) {
            // The config is wrapped as capture request options, and each option's token is cast to
            // a request key.
            val options: ReadableConfig = CaptureRequestOptions.Builder.from(config).build()
            for (option in options.listOptions()) {
                @Suppress("UNCHECKED_CAST")
                val key = option.token as CaptureRequest.Key<Any?>
                // A key the builder rejects is logged and skipped, so the remaining options are
                // still applied.
                try {
                    builder.set(key, options.retrieveOption(option))
                } catch (e: IllegalArgumentException) {
                    CameraLog.warn("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
                }
            }
        }

        @JvmStatic
        fun applyTemplateOverrides(
            builder: CaptureRequest.Builder,
            template: Int,
            overrides: CaptureIntentOverrides
        ) {
            // Only CONTROL_CAPTURE_INTENT is ever set here; every other template, or a template
            // whose flag is off, gets an empty map and leaves the builder unchanged.
            val params: Map<CaptureRequest.Key<*>, Any>
            // Template 3 (record) may be forced to the preview intent, template 4 (video snapshot) to the still capture intent.
            if (template == 3 && overrides.overrideRecord) {
                val intent = HashMap<CaptureRequest.Key<*>, Any>()
                intent[CaptureRequest.CONTROL_CAPTURE_INTENT] = 1
                params = Collections.unmodifiableMap(intent)
            } else if (template == 4) {
                if (overrides.overrideVideoSnapshot) {
                    val intent = HashMap<CaptureRequest.Key<*>, Any>()
                    intent[CaptureRequest.CONTROL_CAPTURE_INTENT] = 2
                    params = Collections.unmodifiableMap(intent)
                } else {
                    params = Collections.emptyMap()
                }
            } else {
                params = Collections.emptyMap()
            }
            for ((key, value) in params) {
                @Suppress("UNCHECKED_CAST")
                builder.set(key as CaptureRequest.Key<Any>, value)
            }
        }

        @JvmStatic
        @Throws(CameraAccessException::class)
        fun build(
            captureConfig: T_2,
            device: CameraDevice?,
            configuredSurfaceMap: HashMap<DeferrableSurface, Surface>,
            isRepeating: Boolean,
            overrides: CaptureIntentOverrides
        ): CaptureRequest? {
            var stabilizationMode: Int? = null
            // A missing device yields null before the configuration is read.
            if (device == null) {
                return null
            }
            val template = captureConfig.c
            val options = captureConfig.b
            val optionMap = options.a
            val surfaces = ArrayList<Surface>()
            // A surface missing from the map stops the build with IllegalArgumentException, while
            // an empty surface list returns null instead of a request with no targets.
            for (deferrableSurface in Collections.unmodifiableList(captureConfig.a)) {
                val surface = configuredSurfaceMap[deferrableSurface]
                    ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
                surfaces.add(surface)
            }
            if (surfaces.isEmpty()) {
                return null
            }
            val captureResult: x_2? = captureConfig.g
            val builder: CaptureRequest.Builder
            // The reprocess builder is used only when template 5 comes with a result whose j() is
            // a TotalCaptureResult.
            if (template == 5 && captureResult != null && captureResult.j() is TotalCaptureResult) {
                CameraLog.isLoggable(3, "Camera2CaptureRequestBuilder")
                builder = device.createReprocessCaptureRequest(captureResult.j() as TotalCaptureResult)
            } else {
                CameraLog.isLoggable(3, "Camera2CaptureRequestBuilder")
                // Without a reprocessable result, template 5 falls back to preview (1) or still capture (2).
                builder = if (template == 5) {
                    device.createCaptureRequest(if (isRepeating) 1 else 2)
                } else {
                    device.createCaptureRequest(template)
                }
            }
            // Overrides see the template from the config, not the remapped one, so a template 5
            // fallback gets no intent change.
            applyTemplateOverrides(builder, template, overrides)
            val range = captureConfig.a()
            // The frame-rate range is set only when it differs from r_2.h, so that value leaves
            // the template default in place.
            if (range != r_2.h) {
                builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range)
            }
            range.toString()
            CameraLog.isLoggable(3, "Camera2CaptureRequestBuilder")
            // b() is checked before c(), and a 1 in either wins; for example b() = 2 with c() = 1
            // gives 0, and b() = 0 with c() = 2 gives 1. Any other pair leaves the mode unset.
            if (captureConfig.b() == 1 || captureConfig.c() == 1) {
                stabilizationMode = 0
            } else if (captureConfig.b() == 2) {
                stabilizationMode = 2
            } else if (captureConfig.c() == 2) {
                stabilizationMode = 1
            }
            if (stabilizationMode != null) {
                builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, stabilizationMode)
            }
            CameraLog.isLoggable(3, "Camera2CaptureRequestBuilder")
            val rotationOption = T_2.h
            if (optionMap.containsKey(rotationOption)) {
                // The rotation and quality entries are set only when the option map holds them.
                builder.set(CaptureRequest.JPEG_ORIENTATION, options.e(rotationOption) as Int?)
            }
            val qualityOption = T_2.i
            if (optionMap.containsKey(qualityOption)) {
                // The quality is stored as an Int and narrowed to a Byte; 90 stays 90, but values
                // above 127 wrap around.
                builder.set(CaptureRequest.JPEG_QUALITY, (options.e(qualityOption) as Int).toByte())
            }
            // This runs after the explicit settings above, so an implementation option with the
            // same key replaces them.
            applyImplementationOptions(builder, options)
            for (surface in surfaces) {
                builder.addTarget(surface)
            }
            // The tag comes from the config, so the request carries the same tag as the config it
            // was built from.
            builder.setTag(captureConfig.f)
            return builder.build()
        }

        @JvmStatic
        @Throws(CameraAccessException::class)
        fun buildWithoutTarget(
            captureConfig: T_2,
            device: CameraDevice?,
            overrides: CaptureIntentOverrides
        ): CaptureRequest? {
            if (device == null) {
                return null
            }
            val template = captureConfig.c
            CameraLog.isLoggable(3, "Camera2CaptureRequestBuilder")
            val builder = device.createCaptureRequest(template)
            applyTemplateOverrides(builder, template, overrides)
            val range = captureConfig.a()
            if (range != r_2.h) {
                builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range)
            }
            range.toString()
            CameraLog.isLoggable(3, "Camera2CaptureRequestBuilder")
            applyImplementationOptions(builder, captureConfig.b)
            return builder.build()
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // Bits 32..39 carry the unit type; zero means unspecified.
        @JvmStatic
        fun checkNotUnspecified(value: Long) {
            if ((value and 0xff00000000L) == 0L) {
                UnitChecks.throwIllegalArgument("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun checkArithmetic(a: Long, b: Long) {
            // Both operands must carry a type, and the types must match by TextUnitKind.isSame;
            // the error names both kinds.
            if ((a and 0xff00000000L) == 0L || (b and 0xff00000000L) == 0L) {
                UnitChecks.throwIllegalArgument("Cannot perform operation for Unspecified type.")
            }
            if (!TextUnitKind.isSame(PackedTextUnit.typeOf(a), PackedTextUnit.typeOf(b))) {
                UnitChecks.throwIllegalArgument(
                    "Cannot perform operation for " + TextUnitKind.describe(PackedTextUnit.typeOf(a)) +
                        " and " + TextUnitKind.describe(PackedTextUnit.typeOf(b))
                )
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            checkNotNull(value, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Reads the "io.ktor.utils.io." system property with the given suffix; a missing, denied
        // or non-integer value returns the default, so "abc" or "1.5" gives defaultValue.
        @JvmStatic
        fun getIntProperty(defaultValue: Int, name: String): Int {
            var value = defaultValue
            var property: String? = null
            try {
                property = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
                // Property access denied; the default is kept.
            }
            if (property != null) {
                val parsed = property.toIntOrNull()
                if (parsed != null) {
                    value = parsed
                }
            }
            return value
        }

        @JvmStatic
        fun packDouble(value: Double): Long {
            // Tag 4294967296 is 1 shifted left by 32, so the type byte is 1; the double is
            // narrowed to float first.
            return packFloatWithTag(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(value: Int): Long {
            // Same tag as packDouble; ints beyond float precision round, so 16777217 packs as
            // 16777216.
            return packFloatWithTag(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun isNetworkStatePermissionGranted(context: Context): Boolean {
            // The context is checked first, and the permission is then tested for this process's
            // own pid and uid.
            Requirements.requireNonNull(context, "The application context is required.")
            return context.checkPermission(
                "android.permission.ACCESS_NETWORK_STATE",
                android.os.Process.myPid(),
                android.os.Process.myUid()
            ) == 0
        }

        @JvmStatic
        fun isInFuture(date: Date?): Boolean {
            val now = Date()
            // A null date, or one equal to the current time, gives false.
            return date != null && date.after(now)
        }

        @JvmStatic
        fun isNotNullOrBlank(value: String?): Boolean {
            // Null, empty and whitespace-only strings all give false.
            return !value.isNullOrBlank()
        }

        // The float's raw bits go into the low 32 bits, the unit type into the bits above.
        @JvmStatic
        fun packFloatWithTag(value: Float, type: Long): Long {
            // The mask stops sign extension: -1.0f has raw bits 0xBF800000, which without the mask
            // would fill the upper 32 bits and overwrite the tag.
            return type or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
        }
    }
}
