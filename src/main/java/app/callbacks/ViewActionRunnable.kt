/*
 * Holds a target, a boolean flag and a kind, and run applies the flag in the way the kind selects.
 * Kind 0 switches a camera control session on or off and settles its pending work. Kind 1 reports
 * challenge render success or failure to a delegate, and every other kind passes the flag to a
 * static helper on a view, activity or fragment.
 */
package app.callbacks

import cameracontrol.ControlResolver
import challenge.SessionHandle
import com.google.android.material.internal.ViewUtils
import com.telrofen.welcome_sdk.commons.ui.LidView
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import androidx.camera.core.CameraControl.OperationCanceledException
import android.view.View
import futureadapter.CompleterFutures
import futureutil.FutureChains

class ViewActionRunnable(@JvmField val target: Any?, @JvmField val flag: Boolean, @JvmField val kind: Int) : Runnable {
    /**
     * Fixes kind at 1, so instances built this way always report challenge rendering.
     */
    constructor(boolean: Boolean, sessionHandle: SessionHandle) : this(sessionHandle, boolean, 1)

    override fun run() {
        when (kind) {
            0 -> {
                val instance = target as Session
                // Nothing happens when the flag already matches active. Example: active false,
                // flag true and pendingUpdate true resolves a ControlResolver with mode 1 and
                // clears pendingUpdate, and when that future finishes TaskRunnable kind 0
                // completes the session's completer on the session executor.
                if (instance.active != flag) {
                    instance.active = flag
                    if (flag) {
                        if (instance.pendingUpdate) {
                            val handler = instance.controlHandler
                            FutureChains.wrapFuture(CompleterFutures.fromResolver(ControlResolver(handler, 1)))
                                .addListener(TaskRunnable(instance, 0), instance.executor)
                            instance.pendingUpdate = false
                        }
                    } else {
                        // Going inactive fails the outstanding completer with this exception and
                        // clears it; with no completer only the flag changes.
                        val operationCanceledException =
                            OperationCanceledException("The camera control has became inactive.")
                        val completer = instance.completer
                        if (completer != null) {
                            completer.setException(operationCanceledException)
                            instance.completer = null
                        }
                    }
                }
            }

            1 -> {
                val instance = target as SessionHandle
                // The flag chooses between the rendered and render-failed handlers, both given the
                // state's appId; with no delegate nothing is reported.
                if (flag) {
                    instance.state.delegate?.evrerenChallengeRenderedHandler(instance.state.appId)
                } else {
                    instance.state.delegate?.evrerenChallengeRenderFailedHandler(instance.state.appId)
                }
            }

            // Kinds 2 through 5 and the fallback pass the target and flag unchanged to the
            // matching static helper.
            2 -> ViewUtils.a(target as View, flag)
            3 -> LidView.a(target as LidView, flag)
            4 -> BaseActivity.Y(target as BaseActivity, flag)
            5 -> ValidationActivity.E0(target as ValidationActivity, flag)
            else -> VideoRecordingFragment.j0(target as VideoRecordingFragment, flag)
        }
    }
}
