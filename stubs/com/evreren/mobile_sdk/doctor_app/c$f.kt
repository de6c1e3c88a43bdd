/*
 * Stand-in for the PX SDK's doctor-app send step (com.evreren.mobile_sdk.doctor_app, renamed vendor SDK,
 * not served): the work the doctor app runs once its screen is closed.
 */
package com.evreren.mobile_sdk.doctor_app

fun interface `c$f` {
    fun invoke()
}
