/*
 * Adapts one object to many callback interfaces. Each instance holds a target and a role number,
 * and every override casts the target to the type it expects, then forwards the call or does a
 * little glue work itself. Methods with several behaviours switch on role, so a wrapper only works
 * for the calls its role was paired with; a mismatched target fails with ClassCastException at the
 * cast. The attachCompleter branches hand a CallbackToFutureAdapter completer to the target, and
 * role 2 builds a second instance with role 13 to resolve an inner deinit future.
 */
package app.capture

import androidx.compose.runtime.State
import android.net.Uri
import android.os.SystemClock
import android.util.Size
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.G_2
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.ImageReaderProxy
import androidx.compose.foundation.text.selection.s_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import apptentive.com.android.feedback.link.view.NavigateTolinkActivity
import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity
import camera.ImageAnalyzer
import camera.ImageProxy
import camera.ImageReaderTracker
import camerasupport.CameraSupport
import com.braze.models.cards.ICardListener
import com.cylanix.android.awsdkutils.arch.utils.QuadTuple
import com.cylanix.android.awtmx.TmxProfiler
import com.cylanix.container.ContainerContext
import com.cylanix.coremodules.webview.FileChooserFragment
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowContext
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.lexisnexisrisk.threatmetrix.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import com.lexisnexisrisk.threatmetrix.TMXStatusCode
import events.EventBus
import androidx.camera.core.impl.utils.executor.CameraXExecutors as CameraExecutors
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import handlers.StringConsumer
import processing.SettableSurface
import processing.SurfaceOutputImpl
import reprocess.ReprocessForwarder
import resolution.SizeFilter
import result.ResultCallback
import rx.BiFunction
import rx.Function4
import rx.Predicate
import app.runner.TaskRunner
import threads.CameraUtils
import kotlinx.coroutines.CompletableDeferred

class CallbackWrapper(@JvmField val target: Any?, @JvmField val role: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, ImageAnalyzer, SizeFilter, ImageReaderProxy.OnImageAvailableListener, ICardListener, ResultCallback,
    AsyncFunction<Any?, Any?>, TMXEndNotifier, OnFailureListener, com.torrinix.sdk.proveauth.a_2, OnSuccessListener<Any?>,
    BiFunction, Predicate, Function4 {

    /**
     * Casts the target to a nullable ContainerContext, so a null target reaches
     * ManualFlowUseCase.combine unchanged rather than failing here.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        return ManualFlowUseCase.combine(target as ContainerContext?, first, second)
    }

    /**
     * Whatever the target returns is cast to ListenableFuture; any other result fails at this
     * cast.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return (target as androidx.room.paging.util.b_2).invoke(input) as ListenableFuture<Any?>
    }

    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?): QuadTuple<*, *, *, *> {
        return ManualFlowUseCase.toQuadTuple(target as s_2?, first, second, third, fourth)
    }

    override fun analyze(image: ImageProxy) {
        (target as ImageAnalyzer).analyze(image)
    }

    override fun handleResult(data: Any?) {
        // Roles 12, 15 and 16 each return early; every other role is treated as a file-chooser
        // result.
        when (role) {
            // The State is read when the result arrives, so the lambda it holds at that moment
            // receives data, not the one held when this wrapper was built.
            12 -> {
                ((target as State<*>).value as (Any?) -> Any?).invoke(data)
                return
            }

            15 -> {
                NavigateTolinkActivity.Q(target as NavigateTolinkActivity?, data as ActivityResult?)
                return
            }

            16 -> {
                MessageCenterActivity.R(target as MessageCenterActivity?, data as Uri?)
                return
            }

            else -> {
                val fragment = target as FileChooserFragment
                val result = data as ActivityResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, delivers null, so
                // the waiting chooser callback is still answered.
                if (resultCode == -1) {
                    val intent = result.data
                    // parseResult needs the result Intent; without one the callback gets null even
                    // on success.
                    val uris = if (intent != null) {
                        WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                    } else {
                        null
                    }
                    fragment.filePathCallback?.onReceiveValue(uris)
                } else {
                    fragment.filePathCallback?.onReceiveValue(null)
                }
                // With the callback cleared, a second result for the same fragment reaches no
                // callback. If the callback was already null, nothing was delivered.
                fragment.filePathCallback = null
                return
            }
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (role) {
            5 -> {
                val tracker = target as ImageReaderTracker
                // The count is raised under the tracker's lock before readImage runs, so it
                // already includes this image while it is being read.
                synchronized(tracker.lock) {
                    tracker.pendingCount++
                }
                tracker.readImage(imageReader)
            }

            6 -> {
                try {
                    // acquireLatestImage may throw IllegalStateException, which the catch below
                    // swallows. An image obtained here is logged and closed at once, so it does
                    // not keep holding a reader slot.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        CameraUtils.checkMainThread()
                        CameraSupport.logWarning(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: " + image
                        )
                        image.close()
                    }
                } catch (_: IllegalStateException) {
                }
            }

            else -> {
                val forwarder = target as ReprocessForwarder
                // The whole step, including queueInputImage, runs under the forwarder's lock and
                // only while closed is false. An image is therefore never queued after closed has
                // been set under that lock.
                synchronized(forwarder.lock) {
                    if (!forwarder.closed) {
                        val proxy = imageReader.acquireNextImage()
                        if (proxy != null) {
                            val image = proxy.getImage()
                            if (image != null) {
                                if (forwarder.overrideTimestamp) {
                                    val timestamp = forwarder.timestamp
                                    // -1 means no timestamp was recorded; in that case the image
                                    // keeps its own timestamp even when overrideTimestamp is set.
                                    if (timestamp != -1L) {
                                        image.setTimestamp(timestamp)
                                    }
                                }
                                forwarder.imageWriter.queueInputImage(image)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun complete(result: TMXProfilingHandle.Result) {
        val profiler = target as TmxProfiler
        // With no pending session the result is dropped; otherwise every waiting continuation gets
        // the same JSON string.
        val requests = profiler.pendingSession
        if (requests != null) {
            val sessionId = result.sessionID
            // Only TMX_OK counts as success: TMX_OK yields { "success": true }, and any other
            // status yields { "success": false }.
            val success = result.status == TMXStatusCode.TMX_OK
            // The !! throws NullPointerException if the session has no continuation list.
            val continuations = (requests.continuations as MutableList<CompletableDeferred<*>>?)!!
            for (continuation in continuations) {
                val json = "{ \"success\": " + success + " }"
                (continuation as CompletableDeferred<Any?>).complete(json)
            }
            // Clearing the list keeps a later completion from completing these continuations
            // again.
            continuations.clear()
        }
    }

    /**
     * Returns a copy with the preferred size moved to the front and the rest in their original
     * order; e.g. [A, B, C] with preferred C gives [C, A, B]. A null or absent preferred size
     * leaves the copy unchanged, and if the size appears twice only its first occurrence moves.
     */
    override fun filterSizes(rotation: Int, sizes: ArrayList<Any?>): List<Any?> {
        val preferred = target as Size?
        val sorted = ArrayList<Any?>(sizes)
        if (sorted.contains(preferred)) {
            sorted.remove(preferred)
            sorted.add(0, preferred)
        }
        return sorted
    }

    override fun execute(value: String) {
        (target as StringConsumer).invoke(value)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Each branch stores or uses the completer and returns a label that
        // CallbackToFutureAdapter uses only to describe the future.
        when (role) {
            0 -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[" + listener + "]"
            }

            2 -> {
                val cameraX = target as androidx.camera.core.b_2
                cameraX.n.e()
                val repository = cameraX.a
                // The repository's lock a guards b, c, d and e. When b is empty, the existing d or
                // an already completed future is returned and nothing is released.
                val shutdownFuture: ListenableFuture<*> = synchronized(repository.a) {
                    if (repository.b.isEmpty()) {
                        repository.d ?: Futures.immediateFuture(null)
                    } else {
                        var deinitFuture = repository.d
                        if (deinitFuture == null) {
                            // d is created only once. The role-13 wrapper stores its completer
                            // into e under the same lock, which synchronized can re-enter on this
                            // thread.
                            deinitFuture = CameraSupport.getFuture(CallbackWrapper(repository, 13))
                            repository.d = deinitFuture
                        }
                        // All entries of b are copied into c before any release starts. b is
                        // cleared afterwards, so a second shutdown finds b empty.
                        repository.c.addAll(repository.b.values)
                        for (cameraInternal in repository.b.values as Collection<G_2>) {
                            cameraInternal.release().addListener(
                                TaskRunner(28, repository, cameraInternal),
                                CameraExecutors.directExecutor()
                            )
                        }
                        repository.b.clear()
                        deinitFuture
                    }
                }
                // The completer is passed on only when shutdownFuture finishes, and its TaskRunner
                // runs on cameraX.d rather than the direct executor.
                shutdownFuture.addListener(TaskRunner(2, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }

            8 -> {
                val surface = target as SettableSurface
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }

            9 -> {
                (target as SurfaceOutputImpl).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }

            13 -> {
                val repository = target as O_2
                synchronized(repository.a) {
                    repository.e = completer
                }
                return "CameraRepository-deinit"
            }

            else -> {
                val node = target as EventBus
                // The fetch runs on the I/O executor. The label appends the current uptime in
                // milliseconds, so separate calls get distinct descriptions.
                CameraExecutors.ioExecutor().execute(X_2(3, node, completer))
                return "$node [fetch@${SystemClock.uptimeMillis()}]"
            }
        }
    }

    /**
     * The exception is ignored; a non-null target lambda runs with no arguments.
     */
    override fun onFailure(exception: Exception) {
        (target as (() -> Any?)?)?.invoke()
    }

    override fun onSuccess(value: Any?) {
        (target as androidx.room.paging.util.b_2).invoke(value)
    }

    override fun test(value: Any?): Boolean {
        val context = target as ManualFlowContext?
        return when (role) {
            25 -> ManualFlowUseCase.filterEmission(context, value)
            26 -> ManualFlowUseCase.filterUpdate(context, value)
            27 -> ManualFlowUseCase.filterResult(context, value)
            else -> ManualFlowUseCase.filterFallback(context, value)
        }
    }
}
