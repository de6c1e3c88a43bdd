/*
 * Stand-in for the PX SDK's doctor-app close callback (com.evreren.mobile_sdk.doctor_app, renamed vendor
 * SDK, not served): handed to the doctor screen when it hides, it runs the pending send step once the
 * screen is gone. [state] is the doctor app's state that asked to close.
 */
package com.evreren.mobile_sdk.doctor_app

class `c$d`(val state: Any, val send: `c$f`) : () -> Unit {
    override fun invoke() {
        send.invoke()
    }
}
