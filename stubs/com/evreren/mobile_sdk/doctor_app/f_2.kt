/*
 * Stand-in for the PX SDK's doctor-app view types (com.evreren.mobile_sdk.doctor_app, renamed vendor
 * SDK, not served): the kind of screen a doctor session's tests ran on.
 */
package com.evreren.mobile_sdk.doctor_app

enum class f_2 {
    NATIVE,
    WEB_VIEW,
}
