/*
 * Routes a click to one debug action chosen by the integer actionType fixed at construction. Most
 * branches act on the shared DoctorAppState.instance singleton, either by calling its session
 * methods directly or by dispatching a DoctorAction that wraps an object or a d_2 value. A few
 * branches instead pass the clicked view to static helpers. Each branch reads instance with !!, so
 * a click before that singleton is set throws NullPointerException. Any value above 16 or below 0
 * falls to the else branch.
 */
package app.debug

import android.view.View
import animation.AnimationConfig
import app.session.DoctorAppState
import app.session.actions.DoctorAction
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.cylanix.container.domain.GeofenceLocationListener
import com.cylanix.libs.location.enforcer.usecases.SdkLogAdapter
import com.evreren.mobile_sdk.doctor_app.d_2
import com.evreren.mobile_sdk.doctor_app.e_2
import com.evreren.mobile_sdk.doctor_app.f_2
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import io.radar.sdk.RadarInAppMessageView
import app.session.views.EmptyView
import app.session.views.NativeView
import app.session.views.WebView2

class DebugMenuClickListener(val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> PXDoctorActivity.a(view)
            1 -> DoctorAppState.instance!!.navigateBack()
            2 -> DoctorAppState.instance!!.dispatch(DoctorAction(SdkLogAdapter()))
            3 -> DoctorAppState.instance!!.finishSession()
            // This toggles on completion: a completed session is finished, and otherwise
            // START_NEW_SESSION is dispatched.
            4 -> {
                if (DoctorAppState.instance!!.sessionState.isCompleted) {
                    DoctorAppState.instance!!.finishSession()
                } else {
                    DoctorAppState.instance!!
                        .dispatch(DoctorAction(d_2.START_NEW_SESSION))
                }
            }

            // This is the inverse of branch 4: a completed session gets START_NEW_SESSION, and
            // otherwise the session is reset first and only then is an AnimationConfig action
            // dispatched.
            5 -> {
                if (DoctorAppState.instance!!.sessionState.isCompleted) {
                    DoctorAppState.instance!!
                        .dispatch(DoctorAction(d_2.START_NEW_SESSION))
                } else {
                    DoctorAppState.instance!!.resetSession()
                    DoctorAppState.instance!!.dispatch(DoctorAction(AnimationConfig()))
                }
            }

            6 -> DoctorAppState.instance!!.dispatch(DoctorAction(EmptyView()))
            7 -> DoctorAppState.instance!!.dispatch(DoctorAction(EmptyView()))
            // Both the state and its settings hold BOT_DEFENDER before the a_2(2) action is
            // dispatched.
            8 -> {
                val doctorAppState = DoctorAppState.instance!!
                doctorAppState.selectedProduct = e_2.BOT_DEFENDER
                doctorAppState.settings.product = e_2.BOT_DEFENDER
                DoctorAppState.instance!!.dispatch(DoctorAction(com.datadog.android.rum.tracking.a_2(2)))
            }

            // Same steps as branch 8, with ACCOUNT_DEFENDER instead.
            9 -> {
                val doctorAppState2 = DoctorAppState.instance!!
                doctorAppState2.selectedProduct = e_2.ACCOUNT_DEFENDER
                doctorAppState2.settings.product = e_2.ACCOUNT_DEFENDER
                DoctorAppState.instance!!.dispatch(DoctorAction(com.datadog.android.rum.tracking.a_2(2)))
            }

            10 -> DoctorAppState.instance!!.resetSession()
            11 -> DoctorAppState.instance!!.navigateBack()
            12 -> DoctorAppState.instance!!.dispatch(DoctorAction(d_2.HIDE_DOCTOR))
            // Native is checked before web view, so a session that reports both gets NativeView. A
            // session that reports neither dispatches nothing.
            13 -> {
                val doctorAppState3 = DoctorAppState.instance!!
                val doctorViewType = when {
                    doctorAppState3.isNativeSession() -> f_2.NATIVE
                    doctorAppState3.isWebViewSession() -> f_2.WEB_VIEW
                    else -> null
                }
                if (doctorViewType != null) {
                    val view = when (doctorViewType) {
                        f_2.NATIVE -> NativeView()
                        f_2.WEB_VIEW -> WebView2()
                    }
                    DoctorAppState.instance!!.dispatch(DoctorAction(view))
                }
            }

            14 -> DoctorAppState.instance!!.finishSession()
            15 -> DoctorAppState.instance!!.dispatch(DoctorAction(GeofenceLocationListener()))
            // Like case 0, this branch and the else branch pass the clicked view to a static call
            // instead of touching DoctorAppState.
            16 -> DefaultInAppMessageViewWrapper.l(view)
            else -> RadarInAppMessageView.d(view)
        }
    }
}
