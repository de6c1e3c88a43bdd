package com.cylanix.coremodules.px

import android.os.SystemClock
import android.view.MotionEvent
import app.touch.EventEntry
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.coremodules.ioc.IocContainer
import com.evreren.mobile_sdk.touch_interception.pullTouches
import corepx.ICorePx
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PX touch interception: once the start has started the PX SDK, a touch on the app's
 * screen is recorded for the PX app id, where the PX session pulls it from.
 */
@RunWith(RobolectricTestRunner::class)
class PxTouchTest : AppStartTest() {
    @Test
    fun touchOnTheScreenIsRecordedForThePxSession() {
        val started = StartApp.startLauncher()
        val px = IocContainer.instance.resolve(ICorePx::class.java) as PxProvider
        runBlocking { withTimeout(5_000) { px.cache.get() } }
        val now = SystemClock.uptimeMillis()
        started.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, 34f, 0))
        val touches = ArrayList<EventEntry>()
        runBlocking {
            withTimeout(5_000) {
                while (touches.isEmpty()) {
                    pullTouches(PxConstants.APP_ID, touches)
                    delay(20)
                }
            }
        }
        assertEquals(listOf(12 to 34), touches.map { it.x to it.y })
    }
}
