/*
 * Runs one of many unrelated deferred jobs through a single Runnable. A constructor stores an
 * integer task type and an untyped payload, and run() switches on that type, casts the payload to
 * the class that case expects and does that job. A mismatched type and payload is only caught as a
 * ClassCastException when run() executes, not at construction. Some cases post this same instance
 * again (the scroll step through postOnAnimation, the beacon scan through postDelayed), so one
 * object may run many times. It keeps no state between runs: all progress lives in the payload or
 * in static fields of the classes it touches.
 */
package app.tasks

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker
import com.google.common.util.concurrent.ListenableFuture
import ie.imobile.extremepush.beacons.BeaconLocationReceiver
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$1$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$2$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$3$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`
import java.lang.ref.ReferenceQueue
import java.util.LinkedList
import java.util.Locale
import app.actionbar.MenuRefreshHolder
import app.beacons.Beacon
import app.bus.EventBus
import app.capture.ImageCaptureHolder
import app.chat2.LocationManagerHelper
import app.core.App
import app.fingerprint.BrushCompanion
import app.fingerprint.FingerprintDialogHolder
import app.fingerprint.InputSessionCallback
import app.holder2.DataBundle
import app.inapp.GetDeviceMarkerUseCase
import app.inapp.Logger2
import app.pairs.ClearablePair
import app.pending.EventBusHolder
import app.push2.ConnectionManager
import app.push2.ContextTask
import app.push2.DeviceRegistrationHandler
import app.push2.RegistrationHelper
import app.push2.ServerRequestTask
import app.push2.TagStore
import app.refs.TrackedReference
import app.scroll.ScrollHolder

class TaskRunner : Runnable {

    /**
     * Chooses the branch in run(). Values 0 to 27 each have their own case, and any other value
     * falls through to the device registration branch.
     */
    val taskType: Int
    /**
     * Cast inside run() to whatever type the chosen case expects; nothing is checked when it is
     * stored.
     */
    val payload: Any

    constructor(payload: Any, taskType: Int) {
        this.taskType = taskType
        this.payload = payload
    }

    /**
     * Wraps a lambda as task type 13, whose case calls it and discards whatever it returns.
     */
    constructor(r: () -> Any?) {
        this.taskType = 13
        this.payload = r
    }

    /**
     * Runs on whatever thread posts or executes this object. Cases 7 and 24 schedule this same
     * instance again, and case 14 blocks the calling thread until it is interrupted.
     */
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (taskType) {
            0 -> {
                val dlgView = payload as ie.imobile.extremepush.ui.a_2
                dlgView.e.dismiss()
            }
            // Any exception from the lookup or from execute is swallowed, so this case never fails
            // its caller.
            1 -> {
                try {
                    // The context is read from a held reference and may be null once cleared; the
                    // nullable cast passes it on to execute as is.
                    val context = App.instance.appContextRef.get() as Context?
                    val marker = payload as GetDeviceMarkerUseCase
                    marker.execute(context)
                } catch (ex: Exception) {
                }

            }
            2 -> {
                val holder = payload as ImageCaptureHolder
                holder.callback.onQuickShotFailed(holder.imageFile.absolutePath, holder.failureReason)
            }
            3 -> {
                val viewPager = payload as ViewPager
                viewPager.setScrollState(0)
                viewPager.r()
            }
            4 -> {
                val eventBus = payload as EventBus
                // The bus's callback is both the pending holder and the Runnable posted to its
                // handler. Callbacks are removed only when getAndSet(null) finds a value, so a
                // second run of this case does nothing.
                val busHolder = eventBus.callback as EventBusHolder
                if (busHolder.pending.getAndSet(null) != null) {
                    (eventBus.handler as Handler).removeCallbacks(busHolder)
                }
            }
            5 -> {
                val listenableFuture = payload as ListenableFuture<*>
                // Passing true also asks that a computation already running be interrupted.
                listenableFuture.cancel(true)
            }
            6 -> {
                (payload as ClearablePair).let {
                    // Nulling both halves stops the pair from keeping either object reachable.
                    it.second = null
                    it.first = null
                }
            }
            7 -> {
                val holder = payload as ScrollHolder
                val listView = holder.target
                val scroller = holder.scroller
                // A frame does work only while animating is set. The two early returns below clear
                // it, so no further frame is posted. The last step posts this runnable again for
                // the next animation frame.
                if (holder.animating) {
                    // A pending reset restarts the ramp: the start time and last delta time become
                    // now, stopTime of -1 marks it as not stopping, and stopValue is set to 0.5.
                    if (holder.needsReset) {
                        holder.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.lastDeltaTime = now
                        scroller.stopValue = 0.5f
                    }
                    // Once a stop has been requested (stopTime > 0), the animation ends when
                    // rampDownDuration more milliseconds have passed since that stop time.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                        holder.animating = false
                        return
                    }
                    if (!holder.shouldAnimate()) {
                        holder.animating = false
                        return
                    }
                    // Sends one synthetic ACTION_CANCEL to the list before scrolling starts, so a
                    // touch gesture in progress is dropped. Clearing needsCancel limits this to
                    // once per request.
                    if (holder.needsCancel) {
                        holder.needsCancel = false
                        val now = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(
                            now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                        )
                        listView.onTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                    // Zero means the ramp was never started. The reset branch above sets it, so
                    // this throws only when animating is on and no reset has run yet.
                    if (scroller.lastDeltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val time = AnimationUtils.currentAnimationTimeMillis()
                    val distance = scroller.getValueAt(time)
                    val elapsedSinceLastFrame = time - scroller.lastDeltaTime
                    scroller.lastDeltaTime = time
                    // elapsed time is weighted by 4 * v * (1 - v) of the current ramp value
                    val scrollBy =
                        (elapsedSinceLastFrame * (distance * 4.0f + -4.0f * distance * distance) * scroller.velocity).toInt()
                    // Example: at distance 0.5 the weight is 4*0.5 - 4*0.25 = 1.0, so 16 ms at
                    // velocity 2 scrolls by 32. At distance 0 or 1 the weight is 0 and nothing
                    // moves. toInt() truncates toward zero.
                    holder.listTarget.scrollListBy(scrollBy)
                    listView.postOnAnimation(this)
                }
            }
            8 -> {
                val recyclerView = payload as androidx.customview.widget.g_2
                recyclerView.p(0)
            }
            9 -> {
                var value: Any?
                val observer = payload as LiveData<Any?>
                // The value in f is taken and f is reset to LiveData.k while holding the lock on
                // observer.a. Only afterwards is the value passed to k, so the lock is not held
                // during that call.
                synchronized(observer.a) {
                    value = observer.f
                    observer.f = LiveData.k

                }
                observer.k(value)
            }
            10 -> {
                val worker = payload as Worker
                try {
                    // Any Throwable, including one thrown by d.h itself, is passed to d.i instead.
                    val output = worker.a()
                    worker.d.h(output)
                } catch (ex: Throwable) {
                    worker.d.i(ex)
                }

            }
            11 -> {
                val holder = payload as androidx.drawerlayout.widget.b_2
                val drawerView: View?
                val childLeft: Int
                val parent = holder.d
                val mPeekDistance = holder.b.o
                val drawerGravity = holder.a
                // Gravity 3 is treated as the left edge and every other value as the right.
                // childLeft is the drawer position that leaves mPeekDistance pixels visible.
                val leftEdge = drawerGravity == 3
                if (leftEdge) {
                    drawerView = parent.d(3)
                    // Example: a 300-wide left drawer with a peek of 20 gives -300 + 20 = -280. A
                    // right drawer in a 1080-wide parent gives 1080 - 20 = 1060.
                    childLeft = (if (drawerView != null) -drawerView.width else 0) + mPeekDistance

                } else { // right
                    drawerView = parent.d(5)
                    childLeft = parent.width - mPeekDistance

                }
                // The drawer moves only while it is still farther out than the peek position: left
                // of childLeft on the left edge, right of it on the right edge. A drawer already
                // showing more than that is left alone.
                if (drawerView != null && (leftEdge && drawerView.left < childLeft
                            || !leftEdge && drawerView.left > childLeft)
                ) {
                    // The peek only goes ahead when parent.f(drawerView) returns 0.
                    if (parent.f(drawerView) == 0) {
                        val lp = drawerView.layoutParams as DrawerLayout.a_2
                        holder.b.s(drawerView, childLeft, drawerView.top)
                        lp.c = true
                        parent.invalidate()

                        val toLock = parent.d(if (drawerGravity == 3) 5 else 3)
                        if (toLock != null) {
                            parent.b(toLock, true)
                        }
                        // cancel further touch events
                        if (!parent.q) {
                            // Every child receives the same ACTION_CANCEL event, which is recycled
                            // after the loop. Setting parent.q afterwards keeps this block from
                            // sending it again while q stays true.
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                            )
                            val childCount = parent.childCount
                            for (i in 0 until childCount) {
                                val peekingView = parent.getChildAt(i)
                                peekingView.dispatchTouchEvent(cancelEvent)
                            }
                            cancelEvent.recycle()
                            parent.q = true
                        }
                    }
                }
            }
            12 -> {
                val glideRequestHolder = payload as com.bumptech.glide.f_2
                glideRequestHolder.c.b(glideRequestHolder)
            }
            13 -> {
                val taskMethod = payload as Function0<*>
                // The return value is discarded.
                taskMethod.invoke()
            }
            14 -> {
                val bundle = payload as DataBundle
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. Each one dequeued is
                        // released through the bundle, and the loop exits only when interrupted.
                        val f: TrackedReference = (bundle.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                        bundle.release(f)
                    } catch (ie: InterruptedException) {
                        // Restore interrupted state.
                        Thread.currentThread().interrupt()
                        // Returning after the interrupt flag is set again ends the loop and leaves
                        // the interrupt visible to the thread's owner.
                        return
                    }
                }
            }
            // Cases 15 to 20 each invoke their payload with no arguments. They differ only in the
            // type the payload is cast to.
            15 -> {
                (payload as `BaseCaptureStrategy$special$$inlined$persistableAtomic$1$2`).invoke()
            }
            16 -> {
                (payload as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`).invoke()
            }
            17 -> {
                (payload as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$2$2`).invoke()
            }
            18 -> {
                (payload as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$3$2`).invoke()
            }
            19 -> {
                (payload as `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2`).invoke()
            }
            20 -> {
                (payload as `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`).invoke()
            }
            21 -> {
                val mf = payload as MenuRefreshHolder
                val cb_win = mf.windowCallback
                val mpn = mf.getMenu()
                val prevd = (mpn as? androidx.appcompat.view.menu.o_2)

                // Item-change dispatch is stopped during the rebuild and restarted in finally, so
                // it resumes even when a callback throws. When the menu is not an o_2, neither
                // call is made.
                prevd?.stopDispatchingItemsChanged()
                try {
                    mpn.clear()
                    // If either window callback declines, the partly built menu is cleared again,
                    // leaving it empty. onPreparePanel is skipped when onCreatePanelMenu returns
                    // false.
                    if (!cb_win.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, mpn) ||
                            !cb_win.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, mpn)
                    ) {

                        mpn.clear()
                    }
                } finally {
                    prevd?.startDispatchingItemsChanged()
                }
            }
            22 -> {
                val inputCallback = payload as InputSessionCallback
                val authState = inputCallback.authState

                // A BrushCompanion is installed when no callback is set, so the failure notice
                // below always has a receiver.
                if (authState.authenticationCallback == null) {
                    authState.authenticationCallback = BrushCompanion()
                }

                (authState.authenticationCallback.onAuthenticationFailed())
            }
            23 -> {
                val holder = payload as FingerprintDialogHolder
                val context = holder.getContext()
                // Without a context the help string cannot be loaded, so the dialog is left
                // unchanged and only a warning is logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    holder.dialogModel.setState(1)
                    holder.dialogModel.setHelpMessage(context.getString(R.string.fingerprint_public_helper_error_low_quality))
                }
            }
            24 -> {
                val beaconLocationReceiver = payload as BeaconLocationReceiver
                try {
                    BeaconLocationReceiver. e ()
                    BeaconLocationReceiver.o = System.currentTimeMillis()

                    // The current value of g is also the delay passed to postDelayed at the end.
                    // When g equals i, it is switched to j and a scan is attempted. Otherwise g()
                    // is called and then the receiver's d().
                    if (BeaconLocationReceiver.g == BeaconLocationReceiver.i) {
                        BeaconLocationReceiver.g = BeaconLocationReceiver.j

                        var cont = true
                        // Without the BLE system feature the scan is skipped, but g has already
                        // been switched to j.
                        if (!BeaconLocationReceiver.m_2.packageManager
                                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                        ) {
                            Logger2.log("BeaconLocationReceiver", "BLE is not supported.")
                            cont = false
                        }

                        // The scan starts only when b is non-null and non-empty and the scanner
                        // exists. b, c and d are passed to startScan.
                        if (cont && BeaconLocationReceiver.b != null && BeaconLocationReceiver.b!!.size > 0 &&
                            BeaconLocationReceiver.e.bluetoothLeScanner != null
                        ) {
                            BeaconLocationReceiver.e.bluetoothLeScanner
                                .startScan(BeaconLocationReceiver.b, BeaconLocationReceiver.c, BeaconLocationReceiver.d)
                        }
                    } else {
                        BeaconLocationReceiver.g()
                        beaconLocationReceiver.d()
                    }
                } catch (e: SecurityException) {
                    Logger2.log("BeaconLocationReceiver", e.message)

                    // Only a SecurityException changes g, here to h, which alters the repost
                    // delay. Every other caught exception leaves g as it was.
                    BeaconLocationReceiver.g = BeaconLocationReceiver.h
                } catch (e: NullPointerException) {
                    Logger2.logError("BeaconLocationReceiver", e.message)
                } catch (e: Exception) {
                    Logger2.log("BeaconLocationReceiver", e.message)
                }

                // This runs after every outcome, including each caught exception, so none of them
                // stops the repeated posting.
                BeaconLocationReceiver.l.postDelayed(this, BeaconLocationReceiver.g.toLong())
            }
            25 -> {
                val cont = LocationManagerHelper.getInstance()
                // bound is read from the payload, but the queue that is drained belongs to the
                // singleton. While not bound, jobs stay queued and only a log line is written.
                if ((payload as LocationManagerHelper).bound) {
                    while (!(cont.jobQueue as LinkedList<*>).isEmpty()) {
                        // A null entry is skipped by continue. Entries are taken in FIFO order
                        // until the queue is empty.
                        val job = (cont.jobQueue as LinkedList<*>).poll() as Pair<*, *>? ?: continue
                        // 0 adds the beacon id to the receiver's id set, 1 removes it and its tracked beacons
                        when (job.first as Int) {
                            0 -> {
                                BeaconLocationReceiver.a()
                                val beaconId = (job.second as Beacon).id
                                // Any exception is swallowed, so a bad job is dropped and the rest
                                // of the queue is still processed.
                                try {
                                    // Ids are checked and stored upper-cased with the default
                                    // locale, so adding one that differs only in case does
                                    // nothing. b is rebuilt only when the set really changes.
                                    if (!BeaconLocationReceiver.n.contains(beaconId.uppercase(Locale.getDefault()))) {
                                        BeaconLocationReceiver.n.add(beaconId.uppercase(Locale.getDefault()))
                                        BeaconLocationReceiver.b = BeaconLocationReceiver.b()
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            1 -> {
                                val receiver = BeaconLocationReceiver.a()
                                val beaconId = (job.second as Beacon).id
                                try {
                                    if (BeaconLocationReceiver.n.contains(beaconId.uppercase(Locale.getDefault()))) {
                                        BeaconLocationReceiver.n.remove(beaconId.uppercase(Locale.getDefault()))
                                        BeaconLocationReceiver.b = BeaconLocationReceiver.b()
                                    }
                                    // The loops run over copies of this list and of q's keys, so
                                    // entries can be removed from the originals inside them. These
                                    // matches compare the id as given, not upper-cased. A null
                                    // list is replaced by an empty one, so nothing matches.
                                    val beacons = receiver.a ?: ArrayList<Beacon>()
                                    for (beacon in ArrayList(beacons as Collection<Beacon>)) {
                                        if (beacon.id == beaconId) {
                                            receiver.a.remove(beacon)
                                        }
                                    }
                                    for (beacon in ArrayList(BeaconLocationReceiver.q.keys as Set<Beacon>)) {
                                        if (beacon.id == beaconId) {
                                            BeaconLocationReceiver.q.remove(beacon)
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                } else {
                    Logger2.log("BeaconServiceController", "Beacon Service is not bound")
                }
            }
            26 -> {
                val cm = payload as ConnectionManager
                // Tasks run one at a time until the queue is empty or running is cleared. An
                // interrupt while taking is logged and the loop carries on.
                while (!ConnectionManager.getInstance().processing.isEmpty() && cm.running) {
                    try {
                        val task = ConnectionManager.getInstance().processing.take() as ContextTask
                        task.execute()
                    } catch (e: InterruptedException) {
                        // log error
                        Logger2.log("ConnectionManager", "Error retrieving task in mQueue")
                    }
                }
            }
            27 -> {
                val nwt = payload as ServerRequestTask
                // Only when state is false are the rows passed to the first strategy of the extra
                // connection manager, and TagStore.isSending then cleared. When state is true
                // nothing happens and isSending keeps its value.
                if (!(nwt.state as Boolean)) {
                    (nwt.extra as ConnectionManager).firstStrategy.process(nwt.data as List<Map<*, *>>?)
                    TagStore.isSending = false
                }
            }
            else -> {
                // Reached by every task type outside 0 to 27.
                val regHandler = payload as DeviceRegistrationHandler

                // If the held context has been cleared, registration is skipped without any log.
                val ctx = regHandler.contextRef.get() as Context?
                if (ctx != null) {
                    // The response listener gets both the context and this registration handler.
                    RegistrationHelper.register(ctx, ie.imobile.extremepush.network.ResponseListener(ctx, regHandler))
                }
            }
        }
    }

}
