/*
 * Stand-in for the PX SDK's doctor-app status (com.evreren.mobile_sdk.doctor_app, renamed vendor SDK,
 * not served): the one status the app's code sets, [p], shown while a doctor session's checks run;
 * a null status clears it.
 */
package com.evreren.mobile_sdk.doctor_app

class `c$i` private constructor() {
    companion object {
        @JvmField
        val p = `c$i`()
    }
}
