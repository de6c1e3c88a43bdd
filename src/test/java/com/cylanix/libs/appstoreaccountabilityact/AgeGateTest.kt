package com.cylanix.libs.appstoreaccountabilityact

import android.content.Intent
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsClient
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsSource
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity
import androidx.startup.InitializationProvider
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The age check that the start registers: the Play age signals answer decides who is let in. */
@RunWith(RobolectricTestRunner::class)
class AgeGateTest : AppStartTest() {
    /** The test's own call makes the Play store's fake answer the next age check with [result]. */
    private fun storeAnswers(result: AgeSignalsResult) {
        val client = GlobalContext.get().get<AgeSignalsSource>() as AgeSignalsClient
        val fake = FakeAgeSignalsManager().apply { setNextAgeSignalsResult(result) }
        AgeSignalsClient::class.java.getDeclaredField("manager").apply { isAccessible = true }.set(client, fake)
    }

    @Test
    fun underAgeSupervisedUserIsBlockedAndKeptOut() {
        storeAnswers(AgeSignalsResult.builder().setUserStatus(1).setAgeLower(13).setAgeUpper(15).build())
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cylanix.container.androidx-startup")
        val launcher = StartApp.startLauncher().activity

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val blocked = app.nextStartedActivity
        assertEquals(AgeBlockingActivity::class.java.name, blocked.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, blocked.flags)

        // Once blocked, any other screen that opens is finished and the block screen comes back.
        val other = Robolectric.buildActivity(launcher.javaClass).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(other.isFinishing)
        assertEquals(AgeBlockingActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
