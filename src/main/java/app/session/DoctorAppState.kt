package app.session

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.session.actions.DoctorAction
import app.session.actions.DoctorUiState
import app.session.actions.SummaryData
import com.evreren.mobile_sdk.doctor_app.`c$i`
import com.evreren.mobile_sdk.doctor_app.d_2
import com.evreren.mobile_sdk.doctor_app.e_2
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import com.evreren.mobile_sdk.doctor_app.ui.j_2
import doctor.DebugView

/**
 * State of the PX doctor app, one a process ([instance]): the product under test, the views the
 * session went through, its results and its status. Actions come in through [dispatch] (posted
 * to the main thread) or [performAction] (at once).
 */
class DoctorAppState(context: Context) {

    val bitmapLoader = DoctorAppAssets(context)

    /** Results of the running session; a reset starts a fresh one. */
    var summaryData = SummaryData()
        private set

    val settings = Settings()

    /** What the doctor screen shows: the current view and its buttons. */
    val navigation = DoctorUiState()

    val content = Content()

    val sessionStore = SessionStore()

    var selectedProduct: e_2? = null

    /** The product the session tests, as the summary screens read it. */
    val doctorSession: e_2?
        get() = selectedProduct

    /** Set once the doctor screen is closing; the state then takes no more blocked actions. */
    var closing = false

    var status: `c$i`? = null
        private set

    var popup: j_2? = null
        private set

    /** Views the session went through, the current one last. */
    private val history = ArrayList<DebugView>()

    fun isActive(): Boolean = instance === this && !closing

    fun updateStatus(status: `c$i`?) {
        this.status = status
    }

    fun dispatch(action: DoctorAction) {
        Handler(Looper.getMainLooper()).post { performAction(action) }
    }

    fun performActions(actions: List<DoctorAction>) {
        actions.forEach { performAction(it) }
    }

    fun performAction(action: DoctorAction) {
        when (action.type) {
            d_2.UPDATE_STATE -> action.state?.let { showView(it) }
            d_2.SHOW_POPUP -> popup = action.popupType
            d_2.SHOW_DOCTOR -> PXDoctorActivity.i1?.f(true, null)
            d_2.HIDE_DOCTOR -> PXDoctorActivity.i1?.f(false, null)
            d_2.START_NEW_SESSION -> resetSession()
        }
    }

    /** Starts the session over: no results, no views gone through. */
    fun resetSession() {
        summaryData = SummaryData()
        sessionStore.actionState = ActionState()
        history.clear()
        navigation.showBack = false
        content.loaded = false
    }

    private fun showView(view: DebugView) {
        history.add(view)
        navigation.state = view
        navigation.showBack = history.size > 1
        PXDoctorActivity.i1?.showView(view)
    }

    class Settings {
        var product: e_2? = null
    }

    class Content {
        var loaded: Boolean = false
    }

    class SessionStore {
        var actionState: ActionState? = ActionState()
    }

    /** The session's current action; blocked once the PX block screen was shown for it. */
    class ActionState {
        var isBlocked: Boolean = false
    }

    companion object {
        @JvmStatic
        var instance: DoctorAppState? = null
    }
}
