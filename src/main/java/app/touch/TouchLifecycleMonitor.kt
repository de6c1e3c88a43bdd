package app.touch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.holder2.TouchSessionState
import app.pxsession.AppContextHolder
import app.sdk.KeepAliveTask
import com.evreren.mobile_sdk.touch_interception.i_2
import kotlinx.coroutines.sync.Mutex
import java.util.Timer

object TouchLifecycleMonitor : Application.ActivityLifecycleCallbacks {
    var sdkConfig: AppContextHolder? = null
    val stateMutex = Mutex()

    /**
     * The starting state is WAITING_FOR_TOUCHES with empty data.
     */
    val touchState: TouchSessionState =
        TouchSessionState(
            4
        ).apply {
            state = i_2.WAITING_FOR_TOUCHES
            data = HashMap()
        }
    private var active: Boolean = false
    private var keepAliveTimer: Timer? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * The window's current callback is wrapped on every start. The wrapper keeps the previous
     * callback so that stop can put it back.
     */
    override fun onActivityStarted(activity: Activity) {
        val window = activity.window
        val existingCallback = window.callback
        window.callback = TouchWindowCallback(existingCallback)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        val window = activity.window
        val callback = window.callback
        // The callback is restored only when this wrapper is the outermost one. If another
        // callback was installed over it later, the chain is left unchanged.
        if (callback is TouchWindowCallback) {
            window.callback = callback.wrapped
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    /**
     * Setting the current state again does nothing. A move to WAITING_FOR_TOUCHES is always
     * allowed. From ordinal 0 any state is allowed, and from ordinal 1 any other state.
     */
    fun setTouchState(touchInterceptionState: i_2) {
        val currentState = touchState.state as i_2
        if (currentState == touchInterceptionState) {
            return
        }

        // из состояний с ordinal 2 и 3 переход возможен только в WAITING_FOR_TOUCHES
        if (touchInterceptionState != i_2.WAITING_FOR_TOUCHES) {
            when (currentState.ordinal) {
                0 -> {}
                1 -> if (touchInterceptionState.ordinal == 1) {
                    return
                }

                else -> return
            }
        }

        // сообщаем о новом состоянии касаний из главного потока
        when (touchInterceptionState.ordinal) {
            1 -> {
                Handler(Looper.getMainLooper()).post(
                    (TouchStateTask(
                        TouchLifecycleMonitor,
                        2
                    ))
                )
            }

            2 -> {
                Handler(Looper.getMainLooper()).post(
                    (TouchStateTask(
                        TouchLifecycleMonitor,
                        1
                    ))
                )
            }

            3 -> {
                Handler(Looper.getMainLooper()).post(
                    (TouchStateTask(
                        TouchLifecycleMonitor,
                        0
                    ))
                )
            }

            else -> {}
        }
        // The new state is stored before the posted task runs, so readers see it before the task
        // is launched.
        touchState.state = touchInterceptionState
    }

    /**
     * Replaces any running timer with a new one that runs KeepAliveTask(1) every 30 s. For
     * example, the first run is at 30 s, then 60 s and 90 s.
     */
    fun restartKeepAlive() {
        try {
            keepAliveTimer?.cancel()
        } catch (e: Exception) {
            // ignore
        }
        keepAliveTimer = null
        try {
            Timer().also {
                keepAliveTimer = it
                it.scheduleAtFixedRate(
                    KeepAliveTask(1),
                    30000L,
                    30000L
                )
            }
        } catch (e: Exception) {
            // If scheduling throws, no timer reference is kept.
            keepAliveTimer = null
        }
    }
}
