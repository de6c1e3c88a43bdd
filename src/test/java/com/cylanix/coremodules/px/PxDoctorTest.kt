package com.cylanix.coremodules.px

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import app.session.DoctorAppState
import com.cylanix.container.AppStartTest
import com.cylanix.container.R
import com.cylanix.container.StartApp
import com.cylanix.coremodules.ioc.IocContainer
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import corepx.ICorePx
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * PX doctor: after the start has started the PX SDK, the SDK's doctor screen opens on its choice of
 * tests; the native tests (no collector here, so none of their checks runs) end on their results, and "Open
 * test results" lists the session's checks with their results.
 */
@RunWith(RobolectricTestRunner::class)
class PxDoctorTest : AppStartTest() {
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    @Test
    fun doctorListsItsChecksAndTheirResults() {
        StartApp.startLauncher()
        val px = IocContainer.instance.resolve(ICorePx::class.java) as PxProvider
        runBlocking { withTimeout(5_000) { px.cache.get() } }
        DoctorAppState.instance = null
        val intent = Intent(RuntimeEnvironment.getApplication(), PXDoctorActivity::class.java)
        val doctor = Robolectric.buildActivity(PXDoctorActivity::class.java, intent).setup().get()
        settle()
        // The loading views are gone once the choice of tests has faded them out.
        assertEquals(View.GONE, doctor.findViewById<View>(R.id.logo_image)!!.visibility)

        doctor.findViewById<Button>(R.id.visible_native_button)!!.performClick()
        settle()
        assertEquals("Your native framework tests failed and were not completed.", doctor.findViewById<TextView>(R.id.text)!!.text)

        doctor.findViewById<Button>(R.id.button2)!!.performClick()
        settle()
        val list = doctor.findViewById<ListView>(R.id.sessionPlanListView)!!
        val rows = (0 until list.adapter.count).map { position ->
            val row = list.adapter.getView(position, null, list)
            row.findViewById<TextView>(R.id.summary_item_title)!!.text.toString() to
                row.findViewById<TextView>(R.id.summary_item_status)!!.text.toString()
        }
        assertTrue(rows.toString(), rows.containsAll(listOf(
            "SDK started" to "Passed", "Request headers received" to "Failed",
            "Native check 1" to "Not run", "Web view check 1" to "Not run",
        )))
        assertTrue(rows.toString(), rows.none { it.first.startsWith("Native account check") })
    }
}
