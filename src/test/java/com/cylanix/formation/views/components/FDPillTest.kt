package com.cylanix.formation.views.components

import android.app.Application
import android.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A pill's selection goes through the activity's bundle as a parcel (as after process death) and comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FDPillTest {
    private val screen = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

    @Test
    fun selectionSurvivesParcelledState() {
        fun pill() = FDPill(screen, null).apply { id = 1 }
        assertTrue(throughParcel(pill().apply { isSelected = true }, pill()).isSelected)
    }

    @Test
    fun pillBuiltFromCodeIsEnabled() {
        assertTrue(FDPill(screen, null).isEnabled)
        assertTrue(FDPillGroup(screen, null).isEnabled)
    }
}
