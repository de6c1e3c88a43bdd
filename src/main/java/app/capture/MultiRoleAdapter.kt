/*
 * Gathers unrelated small behaviours behind one class chosen by role: mapping work spec rows to
 * WorkInfo, adjusting a text selection, scalar curves, transition listener dispatch, an easing
 * curve and surface provision. Each method with several cases switches on role, and roles not
 * named there take the last branch, usually an identity. An instance holds nothing but role.
 */
package app.capture

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.compose.animation.core.x_2
import androidx.compose.foundation.text.selection.B_2
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.L_2
import androidx.compose.foundation.text.selection.u_2
import androidx.compose.foundation.text.selection.v_2
import androidx.compose.foundation.text.selection.w_2
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.runtime.H0_2
import androidx.compose.ui.graphics.colorspace.h_2
import androidx.compose.ui.graphics.colorspace.n_2
import androidx.compose.ui.text.input.O_2
import androidx.transition.Y_2
import androidx.transition.Z_2
import androidx.transition.a0_2
import androidx.work.Data
import androidx.work.WorkInfo
import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity
import androidx.arch.core.util.Function
import camera.FrameInfo
import camera.FrameListener
import cancellation.Cancellable
import androidx.camera.core.impl.utils.executor.CameraXExecutors as CameraExecutors
import preview.SurfaceSupplier
import result.ResultCallback
import text.AnnotatedString
import text.TextLayoutResult
import workspec.WorkInfoPojo
import workspec.WorkSpecCompanion
import java.util.UUID

class MultiRoleAdapter(@JvmField val role: Int) : Function<Any?, Any?>, FrameListener, x_2, y_2, androidx.compose.runtime.g_2,
    n_2, H0_2, O_2, Z_2, ResultCallback, Cancellable {

    override fun filter(text: AnnotatedString): androidx.compose.ui.text.input.M_2 {
        return androidx.compose.ui.text.input.M_2(text, androidx.compose.ui.text.input.v_2.b)
    }

    /**
     * Throws if data is null or not a Boolean.
     */
    override fun handleResult(data: Any?) {
        MessageCenterActivity.U(data as Boolean)
    }

    override fun renderSurface(frame: FrameInfo) {
        // The texture is sized to the requested resolution and detached from any GL context before
        // the Surface is built on it. SurfaceSupplier receives both objects along with the result.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(frame.resolution.width, frame.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        frame.provideSurface(surface, CameraExecutors.directExecutor(), SurfaceSupplier(0, surface, surfaceTexture))
    }

    override fun apply(input: Any?): Any? {
        when (role) {
            0 -> {
                // Role 0 only casts the input to a nullable list and yields null, so its output
                // carries no data.
                input as List<*>?
                return null
            }
            1 -> return input
            else -> {
                // Maps each work spec row to a WorkInfo
                return (input as List<WorkInfoPojo>?)?.map { entry ->
                    val progressList = entry.progress
                    // Only the first progress entry is used; an empty list gives Data.EMPTY.
                    val progress = if (progressList.isNotEmpty()) progressList[0] else Data.EMPTY
                    // A malformed id makes UUID.fromString throw IllegalArgumentException, which
                    // fails the whole mapping.
                    val id = UUID.fromString(entry.id)
                    val state = entry.state
                    val tags = HashSet(entry.tags)
                    val output = entry.output
                    val runAttemptCount = entry.runAttemptCount
                    val generation = entry.generation
                    val constraints = entry.constraints
                    val initialDelay = entry.initialDelay
                    val interval = entry.intervalDuration
                    // An interval of 0 means no PeriodicityInfo, and false is passed for the
                    // periodic flag below.
                    val periodicity = if (interval != 0L) {
                        WorkInfo.PeriodicityInfo(interval, entry.flexDuration)
                    } else {
                        null
                    }
                    val currentState = entry.state
                    // Only ENQUEUED work gets a computed next run time; every other state gets
                    // Long.MAX_VALUE. Inside this branch the first argument reduces to
                    // runAttemptCount > 0, e.g. true after two attempts.
                    val nextScheduleTime = if (currentState == WorkInfo.State.ENQUEUED) {
                        WorkSpecCompanion.computeNextRunTime(
                            currentState == WorkInfo.State.ENQUEUED && runAttemptCount > 0,
                            runAttemptCount,
                            entry.backoffPolicy,
                            entry.backoffDelayDuration,
                            entry.lastEnqueueTime,
                            entry.periodCount,
                            interval != 0L,
                            initialDelay,
                            entry.flexDuration,
                            interval,
                            entry.nextScheduleTimeOverride
                        )
                    } else {
                        Long.MAX_VALUE
                    }
                    WorkInfo(
                        id, state, tags, output, progress, runAttemptCount, generation, constraints,
                        initialDelay, periodicity, nextScheduleTime, entry.stopReason
                    )
                }
            }
        }
    }

    override fun c(layout: L_2): v_2 {
        when (role) {
            // Rebuilds the selection from the anchors at the raw start and end offsets, marked
            // crossed only when the layout reports CROSSED.
            7 -> {
                val info = layout.c
                return v_2(
                    info.anchorForOffset(info.rawStartOffset),
                    info.anchorForOffset(info.rawEndOffset),
                    layout.a() == CrossStatus.CROSSED
                )
            }
            8 -> return B_2.f(layout, w_2.c)
            9 -> return B_2.f(layout, w_2.b)
            else -> {
                var selection = layout.b
                // Without a previous selection the same result as role 8 is used.
                if (selection == null) {
                    selection = B_2.f(layout, w_2.c)
                } else {
                    var previousAnchor = selection.b
                    var startAnchor = selection.a
                    val info = layout.c
                    val changedAnchor: u_2
                    val endAnchor: u_2
                    // layout.a decides which anchor moves. When true, the start is recomputed and
                    // the end kept; otherwise the end is recomputed and the start kept.
                    // previousAnchor ends up holding the old value of the moving anchor.
                    if (layout.a) {
                        changedAnchor = B_2.i(layout, info, startAnchor)
                        endAnchor = previousAnchor
                        previousAnchor = startAnchor
                        startAnchor = changedAnchor
                    } else {
                        endAnchor = B_2.i(layout, info, previousAnchor)
                        changedAnchor = endAnchor
                    }
                    // If the moving anchor did not change, the previous selection is returned as
                    // it was.
                    if (changedAnchor != previousAnchor) {
                        // A COLLAPSED layout still counts as crossed when the start offset exceeds
                        // the end offset, e.g. start 7 and end 3.
                        val crossed = layout.a() == CrossStatus.CROSSED ||
                            layout.a() == CrossStatus.COLLAPSED && startAnchor.b > endAnchor.b
                        selection = v_2(startAnchor, endAnchor, crossed)
                        val current = layout.c
                        val selectionStart = selection.a
                        val selectionEnd = selection.b
                        // Only a collapsed selection, or one from offset 0 to the end of the text, is snapped
                        val shouldSnap = if (selectionStart.c == selectionEnd.c) {
                            selectionStart.b == selectionEnd.b
                        } else {
                            // For crossed handles the roles swap: the end anchor must sit at 0 and
                            // the start at the text length. With text length 10, crossed, end 0
                            // and start 10, the selection snaps.
                            val handlesCrossed = selection.c
                            (if (handlesCrossed) selectionStart else selectionEnd).b == 0 &&
                                (current.layoutResult as TextLayoutResult).layoutInput.text.text.length ==
                                (if (handlesCrossed) selectionEnd else selectionStart).b
                        }
                        if (shouldSnap) {
                            val text = (current.layoutResult as TextLayoutResult).layoutInput.text.text
                            val previousSelection = layout.b
                            val isStartHandle = layout.a
                            // Only the dragged handle is replaced, with null passed to v_2.a for
                            // the other end. An empty text skips snapping.
                            if (previousSelection != null && text.length != 0) {
                                val modelText = (current.layoutResult as TextLayoutResult).layoutInput.text.text
                                val cursorOffset = current.rawStartOffset
                                val modelLength = modelText.length
                                var rearEdge = false
                                // At offset 0 and at the text length, a fixed lookup is used and
                                // the crossed flag depends only on which handle moves. Between
                                // them, the previous selection's crossed flag sets rearEdge.
                                if (cursorOffset == 0) {
                                    val boundary = androidx.compose.foundation.text.w_2.t(0, modelText)
                                    selection = if (isStartHandle) {
                                        v_2.a(selection, B_2.l(selection.a, current, boundary), null, true, 2)
                                    } else {
                                        v_2.a(selection, null, B_2.l(selection.b, current, boundary), false, 1)
                                    }
                                } else if (cursorOffset == modelLength) {
                                    val boundary = androidx.compose.foundation.text.w_2.w(modelLength, modelText)
                                    selection = if (isStartHandle) {
                                        v_2.a(selection, B_2.l(selection.a, current, boundary), null, false, 2)
                                    } else {
                                        v_2.a(selection, null, B_2.l(selection.b, current, boundary), true, 1)
                                    }
                                } else {
                                    if (previousSelection.c) {
                                        rearEdge = true
                                    }
                                    // For example, a start handle on an uncrossed selection uses
                                    // w_2.w, while a start handle on a crossed one uses w_2.t.
                                    val boundary = if (isStartHandle xor rearEdge) {
                                        androidx.compose.foundation.text.w_2.w(cursorOffset, modelText)
                                    } else {
                                        androidx.compose.foundation.text.w_2.t(cursorOffset, modelText)
                                    }
                                    selection = if (isStartHandle) {
                                        v_2.a(selection, B_2.l(selection.a, current, boundary), null, rearEdge, 2)
                                    } else {
                                        v_2.a(selection, null, B_2.l(selection.b, current, boundary), rearEdge, 1)
                                    }
                                }
                            }
                        }
                    }
                }
                return selection
            }
        }
    }

    /**
     * No state is held, so cancelling has no effect.
     */
    override fun cancel() {
    }

    override fun f(): Boolean {
        return false
    }

    override fun g(v: Double): Double {
        when (role) {
            // Roles 12 and 13 are inverse piecewise curves that keep the sign of v through
            // copySign, linear below a threshold and a power above it. For example, role 13 maps
            // -0.5 to about -0.214, and role 12 maps 0.214 back to about 0.5.
            12 -> {
                val magnitude = if (v < 0.0) -v else v
                return Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else magnitude / 0.07739938080495357,
                    v
                )
            }
            // The thresholds line up: 0.04045 × 0.07739938 ≈ 0.0031308, so each linear branch
            // covers exactly the range that the other's linear branch produces.
            13 -> {
                val magnitude = if (v < 0.0) -v else v
                return Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357,
                    v
                )
            }
            // Roles 14 to 17 delegate to h_2 with the arguments shown; any other role returns v
            // unchanged.
            14 -> return h_2.b(h_2.c, v)
            15 -> return h_2.a(h_2.c, v)
            16 -> return h_2.d(h_2.d, v)
            17 -> return h_2.c(h_2.d, v)
            else -> return v
        }
    }

    override fun d(listener: Y_2, transition: a0_2, isReverse: Boolean) {
        // Only start and end pass isReverse on; cancel, pause and resume take just the transition,
        // and every unnamed role resumes.
        when (role) {
            23 -> listener.onTransitionStart(transition, isReverse)
            24 -> listener.onTransitionEnd(transition, isReverse)
            25 -> listener.onTransitionCancel(transition)
            26 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun e(progress: Float): Float {
        when (role) {
            5 -> {
                // Bounce easing
                val scaled = 7.5625f * progress
                // Four parabolic segments, each reaching 1.0 at its boundaries, so the curve is
                // continuous. For example, 0.2 gives 7.5625 × 0.04 = 0.3025, 0.7273 gives 1.0 from
                // both neighbouring segments, and 1.0 gives 0.015625 + 0.984375 = 1.0.
                if (progress < 0.36363637f) return scaled * progress
                if (progress < 0.72727275f) {
                    val delta = progress - 0.54545456f
                    return 7.5625f * delta * delta + 0.75f
                }
                if (progress < 0.90909094f) {
                    val delta = progress - 0.8181818f
                    return 7.5625f * delta * delta + 0.9375f
                }
                val delta = progress - 0.95454544f
                return 7.5625f * delta * delta + 0.984375f
            }
            else -> return progress
        }
    }
}
