/*
 * Holds mutable title and visibility flags for the doctor screen. Reading state before it is
 * assigned throws, and debugMode is a single flag shared by all instances.
 */
package app.session.actions

import doctor.DebugView

class DoctorUiState() {

    var title: String? = null
    lateinit var state: DebugView
    var showClose: Boolean = false
    var showBack: Boolean = false
    var showSummary: Boolean = false
    var showRetry: Boolean = false
    var showProgress: Boolean = false

    companion object {
        var debugMode: Boolean = false
    }

}
