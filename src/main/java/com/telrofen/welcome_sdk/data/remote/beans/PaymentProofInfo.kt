package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** What the server read from the proof of payment (`omni/get/payment-proof-info`). */
class PaymentProofInfo(val accountNumber: String?, val bankName: String?, val amount: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): PaymentProofInfo = with(JSONObject(body.string())) { PaymentProofInfo(optString("accountNumber").ifEmpty { null }, optString("bankName").ifEmpty { null }, optString("amount").ifEmpty { null }) }
    }
}
