/*
 * Packs many unrelated adapter roles into one object: the integer kind, fixed at construction,
 * records which role it plays, and the single mutable value field holds the object that role works
 * on. Each secondary constructor builds or stores that object and picks the kind. Each interface
 * method casts value to the type it needs, so calling a method that does not match the constructed
 * role fails with ClassCastException. Only perform, onSuccess and onFailure read kind to choose a
 * branch; the other methods rely on value alone. warn may fill a null value lazily, and
 * producePointerChanges rewrites its stored map on every call.
 */
package app.pagecache

import androidx.compose.ui.input.pointer.PointerInputChange
import media.ClosableImage
import media.ImagePlane
import media.ValueBundle

import datastore.DataStoreFileReader
import datastore.DataStoreFileWriter

import accessibility.CommandArguments
import accessibility.ViewCommand

import ui.EventHolder
import ui.PagerAccessibilityHelper

import android.content.Context
import android.media.Image
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowInsetsController

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.Config
import androidx.compose.animation.H_2
import androidx.compose.animation.I_2
import androidx.compose.animation.T_2
import androidx.compose.animation.core.p_2
import androidx.compose.animation.core.v_2
import androidx.compose.foundation.gestures.c0_2
import androidx.compose.foundation.gestures.snapping.h_2
import androidx.compose.ui.input.pointer.w_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.D_2
import androidx.datastore.core.CorruptionException
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import binding.RootViewBinding

import com.airbnb.lottie.network.FileExtension
import com.cylanix.formation.views.components.FDSplitTag
import com.cylanix.formation.views.components.FDTag
import com.cylanix.libs.location.enforcer.usecases.EnforcerUseCase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.datastorage.JavaDataStorage

import diagnostics.InternalLogger

import executor.TaskExecutor

import androidx.camera.core.impl.utils.futures.FutureCallback as ResultCallback

import ie.imobile.extremepush.util.TokenWorkManager

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import logfacade.Logger
import logfacade.LoggerProvider

import logs.DebugLog

import lottie.CompositionLoader
import lottie.LottieLoadResult

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

import push.PushConnector
import push.PushInitializer

import pushlog.PushLogger

import pushprefs.PushPreferences

import quirks.DeviceQuirkRegistry

import registration.RegistrationManager

import state.StateHolder

import tasks.PendingTask

import unit.DisplayDensity
import androidx.collection.LongSparseArray

/**
 * Multi-purpose holder; [kind] selects which role [value] plays.
 */
class ImageHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int
) : OnCompleteListener<String>, ReadableConfig, ImagePlane, ResultCallback<Any?>, ViewCommand, RootViewBinding,
    androidx.datastore.core.b_2<Any?>, p_2,
    androidx.compose.foundation.gestures.snapping.b_2<Float, Nothing> {

    constructor(stage: com.evreren.mobile_sdk.web_view_interception.c_2) : this(stage, 12)

    constructor(
        executorService: TaskExecutor,
        internalLogger: InternalLogger,
        dataStoreFileReader: DataStoreFileReader,
        datastoreFileWriter: DataStoreFileWriter
    ) : this(executorService, 8)

    constructor(splitTag: FDSplitTag?, tag: FDTag?, tag1: FDTag?) : this(splitTag, 13)

    /**
     * Builds an H_2 whose a comes from T_2.a and whose b grows linearly with density. For example,
     * a density of 2.0 gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4. Kind 18 keeps that spec in
     * value.
     */
    constructor(displayDensity: DisplayDensity) : this(null, 18) {
        val friction = T_2.a
        val spec = H_2()
        spec.a = friction
        val density = displayDensity.density
        val constant = I_2.a
        // physical deceleration scaled by the screen density
        spec.b = density * 386.0878f * 160.0f * 0.84f
        value = spec
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 16)

    constructor(holder: CacheHolder?, useCase: EnforcerUseCase?) : this(holder, 0)

    /**
     * Kind 15 stores the data-storage object whose b field k hands to JavaDataStorage.
     */
    constructor(produceNewData: com.google.firebase.datastorage.a_2) : this(produceNewData, 15)

    /**
     * Maps a bare kind code to its initial value: 2 looks up ExtraCroppingQuirk, 14 leaves value
     * null, 23, 24, 27 and 29 create fresh objects, and every other code looks up
     * SmallDisplaySizeQuirk.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            2 -> value = DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java)
            14 -> {}
            23 -> value = androidx.compose.ui.graphics.a_2()
            // Kind 24 starts with the empty per-pointer map that producePointerChanges reads and
            // rewrites.
            24 -> value = LongSparseArray<androidx.compose.ui.input.pointer.v_2>()
            27 -> value = AtomicReference<Any?>(null)
            29 -> value = StateHolder(0.toByte(), 7)
            else -> value = DeviceQuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java)
        }
    }

    /**
     * On API 30 and above the view is wrapped in a D_2 with c set to the view; older releases wrap
     * it in a CacheHolder instead. Both keep kind 26.
     */
    constructor(view: View) : this(null, 26) {
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = D_2(view, 24)
            impl.c = view
            value = impl
        } else {
            value = CacheHolder(view, 24)
        }
    }

    /**
     * Also kind 26, but the D_2 gets the controller in d rather than a view.
     */
    constructor(controller: WindowInsetsController) : this(null, 26) {
        val impl = D_2(null, 24)
        impl.d = controller
        value = impl
    }

    private fun ignoreError(e1: Throwable) {}

    /**
     * The three plane accessors require value to be an android.media.Image.Plane and read its
     * buffer, pixel stride and row stride straight through.
     */
    override fun getBuffer2(): ByteBuffer {
        val plane = value as Image.Plane
        return plane.buffer
    }

    override fun getPixelStride2(): Int {
        val plane = value as Image.Plane
        return plane.pixelStride
    }

    override fun getRowStride2(): Int {
        val plane = value as Image.Plane
        return plane.rowStride
    }

    /**
     * Synchronized so two concurrent first calls cannot both build the holder. A null value is
     * filled with a CacheHolder around a LoggerProvider logger, or around null when getting one
     * throws. Messages go to that logger, or to standard error prefixed with WARN: when it is
     * null.
     */
    @Synchronized
    fun warn(s: String) {
        if (value == null) {
            val b_ = try {
                val clazz = com.fasterxml.uuid.b_2::class.java
                CacheHolder(LoggerProvider.getLogger(clazz), 14)
            } catch (e: Throwable) {
                CacheHolder(null, 14)
            }
            value = b_
        }
        // Any non-null value must already be a CacheHolder, or this cast throws.
        val holder = value as CacheHolder
        val x = holder.value as Logger?
        if (x != null) {
            x.warn(s)
        } else {
            System.err.println("WARN: $s")
        }
    }

    /**
     * Kind 13 instances return their FDSplitTag itself as the binding root.
     */
    override fun getRoot(): View {
        val tag = value as FDSplitTag
        return tag
    }

    /**
     * value must be a TokenWorkManager. A failed task or a null or empty token does nothing.
     * Otherwise push support is initialized, then the token is saved to preferences and synced
     * through RegistrationManager, all with the work manager's application context.
     */
    override fun onComplete(task: Task<String>) {
        var workManager = value
        workManager = workManager as TokenWorkManager
        if (task.isSuccessful) {
            val result2 = task.result
            if (!TextUtils.isEmpty(result2)) {
                PushInitializer.initialize(workManager.applicationContext)
                PushLogger.d("TokenWorkManager", "refreshing token")
                val connector: PushConnector? = PushConnector.instance
                connector?.javaClass
                PushPreferences.saveToken(workManager.applicationContext, result2)
                RegistrationManager.getInstance().syncToken(workManager.applicationContext)
            }
        }
    }

    /**
     * value must hold a v_2<Float>. The call is handed to h_2.a with the scope, the offset, the
     * step callback and an object built by c_2.b from 0 and the velocity. The result is then cast
     * to the snapping a_2 type.
     */
    override suspend fun j(
        scope: c0_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): androidx.compose.foundation.gestures.snapping.a_2<Float, Nothing> {
        val holder = value as v_2<Float>
        return h_2.a(
            scope,
            offset,
            androidx.compose.animation.core.c_2.b(0.0f, velocity, 28),
            holder,
            onAnimationStep
        ) as androidx.compose.foundation.gestures.snapping.a_2<Float, Nothing>
    }

    /**
     * Loads a Lottie composition from s2, choosing the format from the content type s3
     * (application/json when null) and from s. With s4 non-null the stream is first written to a
     * temporary cache file and parsed from there with s as the key. With s4 null it is parsed
     * directly with no key. IOException propagates.
     */
    @Throws(IOException::class)
    fun parseAnimation(context: Context?, s: String, s2: InputStream, s3: String?, s4: String?): LottieLoadResult {
        var piece = value as CacheHolder
        val str = if (s3 == null) "application/json" else s3
        var fileExtension: FileExtension
        
        // ZIP is chosen when the content type names a zip type, or when the part of s before the
        // first question mark ends in .lottie. For example, anim.lottie?v=2 reduces to anim.lottie
        // and is read as a zip even under a JSON content type.
        val fromZip = str.contains("application/zip") || str.contains("application/x-zip") ||
                str.contains("application/x-zip-compressed") || s.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".lottie")
        
        var fileCache: File
        val composition: LottieLoadResult
        if (fromZip) {
            DebugLog.trace()
            fileExtension = FileExtension.ZIP
            if (s4 != null) {
                fileCache = piece.writeTempCacheFile(s, s2, fileExtension)
                composition = CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(fileCache)), s)
            } else {
                composition = CompositionLoader.fromZipStream(context, ZipInputStream(s2), null)
            }
        } else {
            // Reached only when ZIP did not match. Gzip content types or a path ending in .tgs
            // select GZIP; anything else is parsed as plain JSON.
            val fromGzip = str.contains("application/gzip") || str.contains("application/x-gzip") ||
                    s.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".tgs")
            if (fromGzip) {
                DebugLog.trace()
                fileExtension = FileExtension.GZIP
                if (s4 != null) {
                    fileCache = piece.writeTempCacheFile(s, s2, fileExtension)
                    // The cached file is unwrapped with GZIPInputStream before JSON parsing, as on
                    // the direct path.
                    composition = CompositionLoader.fromJsonStream(GZIPInputStream(FileInputStream(fileCache)), s)
                } else {
                    composition = CompositionLoader.fromJsonStream(GZIPInputStream(s2), null)
                }
            } else {
                DebugLog.trace()
                fileExtension = FileExtension.JSON
                if (s4 != null) {
                    fileCache = piece.writeTempCacheFile(s, s2, fileExtension)
                    composition = CompositionLoader.fromJsonStream(FileInputStream(fileCache.getAbsolutePath()), s)
                } else {
                    composition = CompositionLoader.fromJsonStream(s2, null)
                }
            }
        }
        
        // Promotes the temporary file only when caching was requested and parsing produced a
        // composition. The path comes from cacheFileName with true as the last argument, and the
        // target drops .temp. A failed rename only logs a warning, and the composition is still
        // returned.
        if (s4 != null && composition.value != null) {
            val str2 = CacheHolder.cacheFileName(s, fileExtension, true)
            fileCache = File(piece.cacheDirectory(), str2)
            val oldPath = fileCache.getAbsolutePath()
            val t = fileCache.renameTo(File(oldPath.replace(".temp", "")))
            fileCache.toString()
            DebugLog.trace()
            if (!t) {
                val sb = "Unable to rename cache file " + fileCache.getAbsolutePath() + " to " + File(
                    oldPath.replace(
                        ".temp",
                        ""
                    )
                ).getAbsolutePath() + "."
                DebugLog.warning(sb)
            }
        }
        return composition
    }

    /**
     * Kind 10 acts as a pager command; every other kind acts as a drawer command.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        when (kind) {
            10 -> {
                val pager = view as ViewPager2
                val helper = value as PagerAccessibilityHelper
                // The page is one before the current item of the view passed in, but it is applied
                // to the helper's pager, only while that pager's r is set. The command reports
                // true either way.
                val page = pager.currentItem - 1
                val target = helper.viewPager as ViewPager2
                if (target.r) {
                    target.c(page, true)
                }
                return true
            }
            else -> {
                val drawer = value as DrawerLayout
                val closed: Boolean
                // Returns true only when DrawerLayout.i accepts the view and f for it is not 2; in
                // that case b is called with true. Otherwise nothing changes and false is
                // returned.
                if (DrawerLayout.i(view) && drawer.f(view) != 2) {
                    closed = true
                    drawer.b(view, true)
                } else {
                    closed = false
                }
                return closed
            }
        }
    }

    /**
     * Turns the pointer list in event.value into PointerInputChange objects keyed by pointer id,
     * pairing each with state remembered from the previous call. The map in value carries that
     * state between calls, so events must arrive in order.
     */
    fun producePointerChanges(event: EventHolder, view: AndroidComposeView): ValueBundle {
        val previous = value as LongSparseArray<androidx.compose.ui.input.pointer.v_2>
        val pointers = event.value as List<w_2>
        val changes = LongSparseArray<PointerInputChange>(pointers.size)
        val size = pointers.size
        for (i1 in 0 until size) {
            val data = pointers[i1]
            val id = data.a
            val previousData = previous.c(id)
            val uptime: Long
            val position: Long
            val down: Boolean
            // A pointer with no record reports its current uptime and position as the previous
            // ones, with previous-pressed false. For example, a first down at uptime 100 yields
            // previous uptime 100; a move at 116 then reports previous uptime 100 and
            // previous-pressed true.
            if (previousData == null) {
                uptime = data.b
                position = data.d
                down = false
            } else {
                uptime = previousData.a
                down = previousData.c
                // The stored coordinate passes through view.E before serving as the previous
                // position.
                position = view.E(previousData.b)
            }
            // Arguments follow PointerInputChange's order: data.b is the uptime, data.d the
            // position, data.e the pressed flag and data.f the pressure, then the previous values
            // computed above.
            changes.g(
                id,
                PointerInputChange(id, data.b, data.d, data.e, data.f, uptime, position, down, data.g, data.i, data.j, data.k)
            )
            // Only pressed pointers keep a record, built from data.b, data.c and the flag. A
            // released pointer is removed, so if it returns it is treated as new.
            val pressed = data.e
            if (pressed) {
                previous.g(id, androidx.compose.ui.input.pointer.v_2(data.b, data.c, pressed))
            } else {
                previous.h(id)
            }
        }
        return ValueBundle(4, changes, event)
    }

    /**
     * Both WebView helpers require value to implement WebSettingsBoundaryInterface and pass 1 to
     * the matching setter.
     */
    fun applyForceDarkBehavior() {
        (value as WebSettingsBoundaryInterface).setForceDarkBehavior(1)
    }

    fun enableWebauthnSupport() {
        (value as WebSettingsBoundaryInterface).setWebauthnSupport(1)
    }

    /**
     * value must be the data-storage a_2. Its b field and the exception go to JavaDataStorage.b,
     * whose result is returned.
     */
    override fun k(s: CorruptionException): Any? {
        val async = value as com.google.firebase.datastorage.a_2
        return JavaDataStorage.b(async.b, s)
    }

    override fun onSuccess( s: Any?) {
        // Kind 6 ignores success, kind 7 runs its pending task, and any other kind forwards the
        // result to its completer.
        when (kind) {
            6 -> {
                return
            }
            7 -> {
                val runnable = value as PendingTask
                runnable.run()
                return
            }
            else -> {
                // value must be a CallbackToFutureAdapter.Completer.
                val propertiesH = value as CallbackToFutureAdapter.Completer<Any?>
                // If forwarding the result throws, the error is passed to the same completer's failure
                // path.
                try {
                    propertiesH.set(s)
                } catch (b: Throwable) {
                    propertiesH.setException(b)
                }
                return
            }
        }
    }

    /**
     * Mirrors onSuccess: kind 6 closes its ClosableImage, kind 7 drops the error, and other kinds
     * fail their completer with the throwable.
     */
    override fun onFailure(p0: Throwable) {
        when (kind) {
            6 -> {
                val x = value as ClosableImage
                x.close()
                return
            }
            7 -> {
                return
            }
            else -> {
                val propertiesH = value as CallbackToFutureAdapter.Completer<Any?>
                propertiesH.setException(p0)
                return
            }
        }
    }

    /**
     * Returns value as the camera Config; any other value type makes the cast throw.
     */
    override fun getConfig(): Config {
        return value as Config
    }

    /**
     * The index is ignored, so every index returns the same B_2 held in value.
     */
    override fun get(index: Int): androidx.compose.animation.core.B_2 {
        return value as androidx.compose.animation.core.B_2
    }
}
