/*
 * Stand-in for the PX SDK's doctor-app action types (com.evreren.mobile_sdk.doctor_app, renamed vendor
 * SDK, not served): what one action handed to the doctor app's state asks for.
 */
package com.evreren.mobile_sdk.doctor_app

enum class d_2 {
    /** Moves the doctor app to the action's view state. */
    UPDATE_STATE,

    /** Shows the action's popup. */
    SHOW_POPUP,

    SHOW_DOCTOR,
    HIDE_DOCTOR,
    START_NEW_SESSION,
}
