/*
 * Stand-in for the PX SDK's doctor-app summary rows (com.evreren.mobile_sdk.doctor_app.model, renamed vendor
 * SDK, not served): the rows of a doctor session's summary, in the order the summary lists them. The app's
 * code fixes their order by ordinal (app.session.actions.SummaryItem, SummaryItemList): the header, three
 * section rows (hidden), the two opening steps, the native screen's checks (six bot defender, four account
 * defender) and the web view's (three bot defender, one account defender). Each group's first row is
 * checked on its own; a later row of a group is checked only once the row before it passed.
 */
package com.evreren.mobile_sdk.doctor_app.model

import steps.StepLookup

enum class g_2(val title: String, private val firstOfGroup: Boolean = false) {
    HEADER("Summary"),
    SETUP_SECTION("Setup"),
    SDK_STARTED("SDK started", true),
    HEADERS_RECEIVED("Request headers received"),
    NATIVE_SECTION("Native screens"),
    NATIVE_CHECK_1("Native check 1", true),
    NATIVE_CHECK_2("Native check 2"),
    NATIVE_CHECK_3("Native check 3"),
    NATIVE_CHECK_4("Native check 4"),
    NATIVE_CHECK_5("Native check 5"),
    NATIVE_CHECK_6("Native check 6"),
    NATIVE_ACCOUNT_CHECK_1("Native account check 1", true),
    NATIVE_ACCOUNT_CHECK_2("Native account check 2"),
    NATIVE_ACCOUNT_CHECK_3("Native account check 3"),
    NATIVE_ACCOUNT_CHECK_4("Native account check 4"),
    WEB_VIEW_SECTION("Web view"),
    WEB_VIEW_CHECK_1("Web view check 1", true),
    WEB_VIEW_CHECK_2("Web view check 2"),
    WEB_VIEW_CHECK_3("Web view check 3"),
    WEB_VIEW_ACCOUNT_CHECK_1("Web view account check 1", true);

    private val isRow: Boolean
        get() = this != HEADER && this != SETUP_SECTION && this != NATIVE_SECTION && this != WEB_VIEW_SECTION

    /** The row's place among the steps, or null for the header and the section rows. */
    fun a(): StepLookup? = if (isRow) StepLookup(ordinal) else null

    /** The rows that must pass before this one is checked: the row before it in its group. */
    fun c(): List<g_2> = if (isRow && !firstOfGroup) listOf(values()[ordinal - 1]) else emptyList()
}
