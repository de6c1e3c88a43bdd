/*
 * Packs many unrelated callbacks into one Runnable. The creator stores an integer kind and two
 * untyped slots, and run() switches on the kind, casts both slots to the types that branch expects
 * and performs one short step. A slot of the wrong class fails at its cast. Branches cover view
 * tagging, camera teardown and surface wiring, GL texture setup, work constraint and cancellation
 * forwarding, and one-off UI and result callbacks. Any kind outside 0 to 28 falls into the final
 * branch, which hands a value to a callback. Branches that touch shared collections take the lock
 * owned by the object passed in.
 */
package app.runner

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import android.view.View
import androidx.activity.C_2
import androidx.activity.p_2
import androidx.camera.core.impl.G_2
import androidx.camera.core.impl.H_2
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.V_2
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.s0_2
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.F_2
import androidx.lifecycle.Observer
import androidx.lifecycle.M_2
import app.camera.ViewModelHelper
import app.constraints.ConstraintsTracker
import app.consumer.ResponseConsumer
import app.dispatch5.SurfaceProvider
import app.font.FontCallback
import app.future.CancelledState
import app.holder2.DataWrapper
import app.holder2.TokenRegistry
import app.session.DoctorAppState
import app.supplier.SurfaceSupplier
import app.surface.CaptureSession
import app.surface.ConfigHolder
import app.surface.ExecutorHolder
import app.surface.FrameConsumer
import app.surface.FrameInfo
import app.surface.FrameListener
import app.surface.Releasable
import app.texture.ImageAvailableCallback
import app.texture.TextureSetup
import app.token.TokenHandler
import app.tracking.AppContextHolder
import app.tracking.SessionHandle
import app.tracking.TimeoutTask
import app.util.ThreadUtil
import app.work.ListenerRegistry
import app.work.RequestToken
import app.work.TaskFuture
import app.worker.WorkerRunnable
import com.google.common.util.concurrent.ListenableFuture
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.doctor_app.`c$d`
import com.evreren.mobile_sdk.doctor_app.`c$f`
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small actions, chosen by [kind], on [target] and [argument].
 */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * The when is the last statement, so branches without an explicit return end the call just as
     * those with one do, and every kind runs exactly one branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val tagConfig = target as ViewTagConfig
                val viewArr = argument as Array<View>

                // A key of -1 means this tag is not wanted; any other value is used as the view
                // tag key.
                val timeTrigger = tagConfig.startTimeKey
                if (timeTrigger != -1) {
                    viewArr.forEach {
                        // Each view gets its own nanoTime reading, so views later in the array
                        // carry slightly larger stamps.
                        it.setTag(timeTrigger, System.nanoTime())
                    }
                }
                // Clearing runs after stamping, so if both keys are the same, say 5, every view
                // ends with tag 5 set to null.
                val clearKey = tagConfig.clearKey
                if (clearKey != -1) {
                    viewArr.forEach {
                        it.setTag(clearKey, null)
                    }
                }
                return
            }

            // Kinds 1 and 4 pass the target object itself to the listener's onImageAvailable.
            1 -> {
                val session = target as CaptureSession
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(session)
            }

            2 -> {
                val cameraX = target as androidx.camera.core.b_2
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                val pipeline = cameraX.g
                val captureState = pipeline.captureState
                // All four collections and the counter are reset inside one lock on
                // captureState.lock, so code reading them under that lock sees either the old
                // state or a fully empty one.
                synchronized(captureState.lock) {
                    captureState.queued.clear()
                    captureState.running.clear()
                    captureState.finished.clear()
                    captureState.failed.clear()
                    captureState.pendingCount = 0
                }
                pipeline.sessionTracker.reset()
                // Only when f is set is d shut down and f quit; the shutdown is done under the
                // executor's lock and skipped if it is already shut down.
                if (cameraX.f != null) {
                    val executor = cameraX.d
                    if (executor is ExecutorHolder) {
                        synchronized(executor.lock) {
                            if (!executor.executor.isShutdown) {
                                executor.executor.shutdown()
                            }
                        }
                    }
                    cameraX.f.quit()
                }
                // The completer is set only after all the teardown above, so a waiter on its
                // future resumes once the state is cleared; if a step above throws, it is never
                // set.
                completer.set(null)
                return
            }

            3 -> {
                val resource = target as Releasable
                // The argument may be null; the target is always released first.
                val lockResource = argument as Releasable?
                resource.release()
                lockResource?.release()
                return
            }

            4 -> {
                val config = target as ConfigHolder
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(config)
            }

            5 -> (target as FrameListener).onFrame(argument as FrameInfo)

            6 -> (target as FontCallback).onFontRetrieved(argument as Typeface)

            // The action is not run here but given to the state's runAction.
            7 -> (target as DoctorAppState).runAction(argument as () -> Unit)

            8 -> {
                val state = target as DoctorAppState
                val sendFun = argument as `c$f`
                // When i1 is non-null, the state is marked closing before f runs with false and a
                // c$d holding state and sendFun; otherwise sendFun is invoked at once and closing
                // is left unchanged.
                with(PXDoctorActivity.i1) {
                    if (this != null) {
                        state.closing = true
                        this.f(false, `c$d`(state, sendFun))
                    } else
                        sendFun.invoke()
                }
                return
            }

            9 -> {
                val view = target as View
                val callback = argument as PXDoctorActivity
                // The view is made fully opaque before f is called with true and null.
                view.alpha = 1.0f
                callback.f(true, null)
                return
            }

            10 -> ViewModelHelper.bindLifecycle(target as ViewModelHelper, argument as F_2)

            11 -> {
                val completionTask = target as M_2
                val latch = argument as CountDownLatch
                // countDown sits in finally, so a thread waiting on the latch is released even if
                // run throws; the exception still propagates.
                try {
                    completionTask.run()
                } finally {
                    latch.countDown()
                }

                return
            }

            12 -> {
                val sessionReference = target as SessionHandle
                val previousValue = argument as SessionHandle
                // The shared app context is refreshed only when the handle has a delegate.
                if (sessionReference.delegate != null) {
                    AppContextHolder.instance.refresh()
                }
                return
            }

            13 -> {
                val callback = target as ((EvreRenChallengeResult) -> Unit)?
                val isSolved = argument as Boolean?

                if (callback != null) {
                    // Only true gives SOLVED; false and null both give CANCELLED, and with no
                    // callback nothing happens.
                    return callback(
                        if (isSolved == true)
                            EvreRenChallengeResult.SOLVED
                        else
                            EvreRenChallengeResult.CANCELLED
                    )
                }
                return
            }

            14 -> {
                // Schedules a TimeoutTask for this handle 5000 ms later on the given Timer; each
                // run adds a separate task.
                return (target as Timer).schedule(
                    TimeoutTask(argument as SessionHandle, 0),
                    5000,
                )
            }

            // Kinds 15 and 16 are the surface processor's own GL-thread steps; its public entry
            // points run them: register an output surface, or set up the input surface texture.
            15 -> {
                (target as DefaultSurfaceProcessor).onOutputSurface(argument as SurfaceOutput)
                return
            }

            16 -> {
                (target as DefaultSurfaceProcessor).onInputSurface(argument as SurfaceRequest)
                return
            }

            17 -> {
                val provider = target as SurfaceProvider
                val ref = argument
                        as AtomicReference<ResponseConsumer<FrameConsumer>>

                // The reference must already hold a consumer; get() is read at run time, so
                // whichever consumer is present then receives the new FrameConsumer.
                ref.get().accept(FrameConsumer(provider))
                return
            }

            18 -> {
                val registry = target as ListenerRegistry
                val state = argument as DataWrapper

                // Listeners are called while registry.lock is held, so other code locking it waits
                // until every listener returns; each listener gets false as its second argument.
                synchronized(registry.lock) {
                    for (listener in registry.listeners)
                        listener.onComplete(state, false)
                }
                return
            }

            19 -> {
                val taskFuture = target as TaskFuture
                val future = argument as ListenableFuture<*>

                // Cancellation flows one way: if the task's own future already holds
                // CancelledState, the given future is cancelled with interruption; otherwise it is
                // left alone.
                if (taskFuture.future.value is CancelledState)
                    future.cancel(true)
                return
            }

            20 -> {
                val tracker: TextureSetup = target as TextureSetup
                val report: FrameInfo = argument as FrameInfo

                // The count rises before the checks below, so it also counts requests whose checks
                // then throw.
                tracker.inputSurfaceCount++
                val state = tracker.renderer
                val isCamera = report.cameraInput
                val resolution = report.resolution

                with(state) {
                    // Both ThreadUtil checks run before any texture id is read, so a renderer that
                    // is not initialized or a call off glThread stops here.
                    ThreadUtil.checkInitialized(initialized as AtomicBoolean, true)
                    ThreadUtil.checkThread(glThread as Thread)
                    // Camera input uses cameraTextureId and any other input uses shaderTextureId,
                    // so each input kind gets its own SurfaceTexture on its own texture.
                    val textureId = if (isCamera)
                        cameraTextureId
                    else
                        shaderTextureId
                    val surfaceTexture = SurfaceTexture(textureId)
                    resolution.let {
                        // Sets the buffer size to the requested resolution, for example 1920 by
                        // 1080, so frames from the producer arrive at that size.
                        surfaceTexture.setDefaultBufferSize(it.width, it.height)
                    }
                    val surface = Surface(surfaceTexture)

                    // The surface goes out with the GL executor and an ImageAvailableCallback that
                    // is given the tracker, the texture and the surface.
                    report.provideSurface(
                        surface,
                        tracker.glExecutor,
                        ImageAvailableCallback(tracker, surfaceTexture, surface),
                    )
                    // Only the shader texture gets a frame-available listener here, delivered on
                    // glHandler; the camera texture is only stored.
                    if (isCamera)
                        tracker.cameraSurfaceTexture = surfaceTexture
                    else {
                        tracker.shaderSurfaceTexture = surfaceTexture
                        surfaceTexture.setOnFrameAvailableListener(
                            tracker,
                            tracker.glHandler
                        )
                    }
                    return
                }
            }

            21 -> {
                val tracker = target as TextureSetup
                val provider = argument as SurfaceProvider

                // The output surface is requested on the GL executor with a SurfaceSupplier of
                // kind 2, then registered with the renderer and recorded under its provider; a
                // second run for the same provider overwrites the recorded entry.
                provider.getSurface(
                    tracker.glExecutor,
                    SurfaceSupplier(2, tracker, provider)
                ).let {
                    tracker.renderer.registerOutputSurface(it)
                    tracker.outputSurfaces[provider] = it
                }
                return
            }

            22 -> {
                // Stops the token through the handler's registry, passing 3 as the second
                // argument.
                val sessionWrapper2 = target as TokenHandler
                val sessionWrapper = argument as RequestToken

                (sessionWrapper2.registry as TokenRegistry).stop(sessionWrapper, 3)
                return
            }

            23 -> {
                val constraints = target as List<androidx.work.impl.constraints.controllers.b_2<Any?>>
                val current = argument as ConstraintsTracker
                // Every controller receives currentState, read again for each controller; an empty
                // list does nothing.
                constraints.forEach { constraint -> constraint.a(current.currentState) }
                return
            }

            24 -> {
                val worker = target as WorkerRunnable
                val future = argument as androidx.work.impl.utils.futures.b_2<Any?>
                // A worker future not yet cancelled forwards the worker's foreground-info future
                // through j; a cancelled one cancels the given future with interruption instead.
                if (worker.future.value !is CancelledState)
                    future.j(worker.listenableWorker.getForegroundInfoAsync())
                else
                    future.cancel(true)
                return
            }

            25 -> p_2.`_access$addObserverForBackInvoker`(target as p_2, argument as C_2)

            26 -> (target as G_2).j().cameraState.j(argument as Observer<Any?>)

            27 -> (target as androidx.camera.core.impl.F_2).cameraState.f(argument as H_2)

            28 -> {
                val base = target as O_2
                val helper = argument as G_2
                // Removal, the emptiness check and clearing of e and d run together under a's
                // lock; e.b(null) runs before e is nulled, and only when the last entry leaves c.
                synchronized(base.a) {
                    base.c.remove(helper)
                    if (base.c.isEmpty()) {
                        base.e.b(null)
                        base.e = null
                        base.d = null
                    }
                }
                return
            }

            else -> {
                // Reached by every kind not listed above, including negative ones.
                val finalFuture = target as V_2
                val callback = argument as s0_2<Any?>?
                try {
                    // A null callback throws NullPointerException, in the catch blocks too. An
                    // ExecutionException or InterruptedException from reading a.b or from a goes
                    // to onError; any other exception leaves run.
                    val consume = finalFuture.a.b
                    callback!!.a(consume)
                } catch (error: ExecutionException) {
                    callback!!.onError(error)
                } catch (error: InterruptedException) {
                    callback!!.onError(error)
                }
                return
            }
        }
    }
}
