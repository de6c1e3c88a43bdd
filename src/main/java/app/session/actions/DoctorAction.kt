/*
 * Pairs a d_2 type with an optional DebugView state or j_2 popup type. Because the primary
 * constructor is private, each instance comes from one of three constructors, and each fills only
 * the field that matches its type.
 */
package app.session.actions

import com.evreren.mobile_sdk.doctor_app.d_2
import com.evreren.mobile_sdk.doctor_app.ui.j_2
import doctor.DebugView

class DoctorAction private constructor(
    type: d_2,
    state: DebugView? = null,
    popupType: j_2? = null
) {
    val type = type
    val state = state
    val popupType = popupType

    constructor(state: DebugView) : this(d_2.UPDATE_STATE, state)
    constructor(type: d_2) : this(type, null)
    constructor(popupType: j_2) : this(d_2.SHOW_POPUP, null, popupType)
}
