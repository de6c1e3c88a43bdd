package com.cylanix.formation.views.components

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A field's saved state goes through the activity's bundle as a parcel (as after process death) and comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FDTextFieldTest {
    @Test
    fun textSurvivesParcelledState() {
        // As a layout holds it: in a screen with a Material theme (its card needs one), with its colours.
        val screen = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val attrs = Robolectric.buildAttributeSet().apply {
            listOf(R.attr.fdTextFieldStrokeColor, R.attr.fdTextFieldLabelColor, R.attr.fdTextFieldInputTextColor, R.attr.fdTextFieldHintTextColor,
                R.attr.fdTextFieldHelperTextColor, R.attr.fdTextFieldTrailingTextColor).forEach { addAttribute(it, "@android:color/black") }
        }.build()
        fun field() = FDTextField(screen, attrs).apply { id = 1 }
        val restored = throughParcel(field().apply { text = "12 Main St" }, field())
        assertEquals("12 Main St", restored.text)
    }

    @Test
    fun fieldBuiltFromCodeIsEditable() {
        // Built from code: no attribute set, so no colours either.
        val screen = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        assertTrue(FDTextField(screen, null).editText.isEnabled)
    }

    @Test
    fun textFromStringResourceIsShown() {
        val screen = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "@string/screen_title_log_in").build()
        assertEquals("Log In", FDTextField(screen, attrs).text)
    }

    @Test
    fun disablingAfterBuildReachesInnerInput() {
        // The screen disables the built view later; the input inside must stop taking input too.
        val screen = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        assertFalse(FDTextField(screen, null).apply { isEnabled = false }.editText.isEnabled)
        val pill = FDPill(screen, null)
        FDPillGroup(screen, null).apply { addView(pill) }.isEnabled = false
        assertFalse(pill.isEnabled)
    }
}

/** Saves [saved]'s state through the activity's bundle as a parcel (as after process death) into [restored]. */
internal fun <V : View> throughParcel(saved: V, restored: V): V {
    val views = SparseArray<Parcelable>()
    saved.saveHierarchyState(views)
    val parcel = Parcel.obtain()
    Bundle().apply { putSparseParcelableArray("views", views) }.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    restored.restoreHierarchyState(parcel.readBundle(saved.javaClass.classLoader)!!.getSparseParcelableArray("views"))
    parcel.recycle()
    return restored
}
