/*
 * Stand-in for the PX SDK's doctor-app screen (com.evreren.mobile_sdk.doctor_app.ui, renamed vendor SDK,
 * not served): the screen that the doctor app's fragments and listeners are shown in, with the loading
 * views (progress image, logo, status and variation texts) that the doctor app hides once it has started.
 * [i1] is the screen while it exists; [f] shows or hides its content and then runs the given step;
 * [showView] shows a doctor view's fragment. Opening it makes the doctor app's state (one a process),
 * checks the two opening steps (the SDK was started for an app id; the SDK holds request headers for
 * one: never here, as no collector issues a token), and, as no doctor assets are fetched here, ends the
 * loading at once (app.session.DoctorActionRunnable, step 2), which moves the doctor to its choice of tests.
 */
package com.evreren.mobile_sdk.doctor_app.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.debug.HideViewsListener
import app.session.DoctorActionRunnable
import app.session.DoctorAppState
import app.session.actions.DoctorAction
import app.session.views.EmptyView
import com.cylanix.container.R
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.doctor_app.e_2
import doctor.DebugView

class PXDoctorActivity : FragmentActivity() {

    private lateinit var content: FrameLayout
    private lateinit var screen: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = FrameLayout(this)
        screen = FrameLayout(this).apply { id = View.generateViewId() }
        val loading = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { id = R.id.progress_image })
            addView(ImageView(context).apply { id = R.id.logo_image })
            addView(TextView(context).apply { id = R.id.status_text })
            addView(TextView(context).apply { id = R.id.variation_text })
        }
        content.addView(screen)
        content.addView(loading)
        setContentView(content)
        i1 = this
        val state = DoctorAppState.instance ?: DoctorAppState(applicationContext).also { DoctorAppState.instance = it }
        state.closing = false
        if (state.selectedProduct == null) {
            // The app starts the SDK for bot defence; nothing in it sets up the account defender.
            state.selectedProduct = e_2.BOT_DEFENDER
            state.settings.product = e_2.BOT_DEFENDER
        }
        state.summaryData.firstStepPassed = EvreRen.startedAppIds.isNotEmpty()
        state.summaryData.secondStepPassed = EvreRen.startedAppIds.any { !EvreRen.headersForURLRequest(it).isNullOrEmpty() }
        state.performAction(DoctorAction(EmptyView()))
        Handler(Looper.getMainLooper()).post(DoctorActionRunnable(state, 2))
    }

    override fun onDestroy() {
        if (i1 === this) {
            i1 = null
        }
        super.onDestroy()
    }

    /** Shows [view]'s fragment; the first one that is more than the start view ends the loading views. */
    fun showView(view: DebugView) {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction().replace(screen.id, view.createFragment()).commitNow()
        val progress = findViewById<View>(R.id.progress_image)!!
        if (view !is EmptyView && progress.visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(progress, View.ALPHA, 1f, 0f).apply {
                addListener(HideViewsListener(this@PXDoctorActivity, false, null))
            }.start()
        }
    }

    /** Shows ([visible]) or hides the doctor's content, then runs [onDone]; hiding also closes the screen. */
    fun f(visible: Boolean, onDone: (() -> Unit)?) {
        content.visibility = if (visible) View.VISIBLE else View.GONE
        onDone?.invoke()
        if (!visible) {
            finish()
        }
    }

    companion object {
        /** The doctor screen while it is open. */
        @JvmField
        var i1: PXDoctorActivity? = null

        /** The close button: hides the open doctor screen. */
        @JvmStatic
        fun a(view: View) {
            i1?.f(false, null)
        }
    }
}
