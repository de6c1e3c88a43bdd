/*
 * Lists the bridge capabilities that the wallet web view grants, each made of a version, a topic
 * and the method names allowed under it. matches checks whether an incoming topic and method pair
 * falls under one of them.
 */
package com.cylanix.core.libs.wallet.presenter

internal object WalletRoutes {
    val internalNavigation = CapabilityInfo(1, "internal-navigation", setOf("post"))
    val flowComplete = CapabilityInfo(1, "flow-complete", setOf("complete"))
    val topUpComplete = CapabilityInfo(1, "topup-complete", setOf("topUpComplete"))
    /**
     * Its method names are the exact keys of the payment actions in PaymentContentFactory.
     */
    val payment = CapabilityInfo(
        2,
        "payment",
        setOf(
            "payment/PAY_WITH_MY_BANK_ACH",
            "payment/INTERCHECKS_ACH",
            "payment/PAYPAL"
        )
    )
    val appSchema = CapabilityInfo(1, "app-schema", setOf("getAppSchema"))

    /**
     * Both parts must match exactly, so a known method under another topic gives false.
     */
    fun matches(capability: CapabilityInfo, topic: String?, method: String?): Boolean =
        capability.topic == topic && capability.methods.contains(method)

}
