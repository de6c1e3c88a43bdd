/*
 * Stand-in for the PX SDK's doctor-app popup types (com.evreren.mobile_sdk.doctor_app.ui, renamed vendor
 * SDK, not served). The app's code names no popup of its own, so the stand-in knows none.
 */
package com.evreren.mobile_sdk.doctor_app.ui

enum class j_2
