package com.cylanix.coremodules.px

import android.app.Application
import android.view.MotionEvent
import app.touch.EventEntry
import app.touch.TouchLifecycleMonitor
import com.evreren.mobile_sdk.touch_interception.handleData
import com.evreren.mobile_sdk.touch_interception.i_2
import com.evreren.mobile_sdk.touch_interception.pullTouches
import com.evreren.mobile_sdk.touch_interception.registerAppIds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules PX touch interception records touches and moves between its states by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PxTouchRulesTest {
    /** A touch on the pixel of the one before is not kept, and only the latest ten are. */
    @Test
    fun touchesAreKeptOncePerPixelAndTheLatestTenOnly() = runBlocking {
        registerAppIds(arrayListOf("touch-rules"))
        val touches = ArrayList<EventEntry>()
        pullTouches("touch-rules", touches)
        for (i in 0..11) handleData(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, i.toFloat(), i.toFloat(), 0))
        handleData(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 11.4f, 11f, 0))
        touches.clear()
        pullTouches("touch-rules", touches)
        assertEquals((2..11).map { it to it }, touches.map { it.x to it.y })
    }

    /** Once the buffer is full, touch interception only goes back to waiting for touches. */
    @Test
    fun aFullBufferOnlyGoesBackToWaiting() {
        TouchLifecycleMonitor.setTouchState(i_2.WAITING_FOR_TOUCHES)
        TouchLifecycleMonitor.setTouchState(i_2.CAPACITY_IS_FULL)
        TouchLifecycleMonitor.setTouchState(i_2.RECEIVED_FIRST_TOUCH)
        assertEquals(i_2.CAPACITY_IS_FULL, TouchLifecycleMonitor.touchState.state)
        TouchLifecycleMonitor.setTouchState(i_2.WAITING_FOR_TOUCHES)
        assertEquals(i_2.WAITING_FOR_TOUCHES, TouchLifecycleMonitor.touchState.state)
    }
}
