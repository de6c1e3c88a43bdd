/*
 * Stand-in for the PX SDK's doctor-app products (com.evreren.mobile_sdk.doctor_app, renamed vendor SDK,
 * not served): the product whose integration a doctor session tests.
 */
package com.evreren.mobile_sdk.doctor_app

enum class e_2 {
    BOT_DEFENDER,
    ACCOUNT_DEFENDER,
}
