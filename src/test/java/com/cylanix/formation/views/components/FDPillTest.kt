package com.cylanix.formation.views.components

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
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
        val views = SparseArray<Parcelable>()
        pill().apply { isSelected = true }.saveHierarchyState(views)
        val parcel = Parcel.obtain()
        Bundle().apply { putSparseParcelableArray("views", views) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = pill()
        restored.restoreHierarchyState(parcel.readBundle(javaClass.classLoader)!!.getSparseParcelableArray("views"))
        parcel.recycle()
        assertTrue(restored.isSelected)
    }

    @Test
    fun pillBuiltFromCodeIsEnabled() {
        assertTrue(FDPill(screen, null).isEnabled)
        assertTrue(FDPillGroup(screen, null).isEnabled)
    }
}
